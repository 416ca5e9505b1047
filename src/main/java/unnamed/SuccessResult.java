/*
 * Success result whose output is always the empty Data. Equality requires the exact class and
 * equal output data, and the hash mixes the hash of the class name with that of the output.
 */
package unnamed;

public final class SuccessResult extends BaseResult {
    public final Data outputData;

    public SuccessResult() {
        this.outputData = Data.EMPTY;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SuccessResult.class != obj.getClass()) {
            return false;
        }
        return this.outputData.equals(((SuccessResult) obj).outputData);
    }

    @Override
    public final int hashCode() {
        return this.outputData.hashCode() + (SuccessResult.class.getName().hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Success {mOutputData=" + this.outputData + '}';
    }
}
