/*
 * Pairs a Spot with its current conditions and with transient alert and day flags. Equality,
 * hashing, text and ordering all come from the spot alone, so two instances with different
 * conditions but equal spots are equal.
 */
package com.galtevia.data;

/**
 * Data class holding spot and corresponding current conditions if
 * available.
 */
public class CurrentConditionSpot implements Comparable<CurrentConditionSpot> {

	public CurrentConditions currentConditions;
	public transient WindAlert windAlert;
	public transient boolean isDay;
	public final Spot spot;


	/**
	 * Create new instance from spot.
	 * @param spot spot
	 */
	public CurrentConditionSpot(Spot spot) {
		this.spot = spot;
	}


	@SuppressWarnings("PMD")
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (CurrentConditionSpot.class != obj.getClass()) {
			return false;
		}
		CurrentConditionSpot otherSpot = (CurrentConditionSpot) obj;
		return this.spot.equals(otherSpot.spot);
	}


	@Override
	public int hashCode() {
		return 31 + spot.hashCode();
	}


	@Override
	public String toString() {
		return spot.toString();
	}


	@Override
	public int compareTo(CurrentConditionSpot another) {
		// Orders by spot name with null names first. Null against null gives 0, null against
		// "Alpha" gives -1, and "Alpha" against null gives 1.
		if (spot.getName() == null) {
			return another.spot.getName() == null ? 0 : -1;
		} else if (another.spot.getName() == null) {
			return 1;
		} else {
			return spot.getName().compareTo(another.spot.getName());
		}
	}

}
