/*
 * Keeps an objective row as a list of variables, each carrying a strength vector whose entries 0
 * to 8 are compared from index 8 downward, so higher indexes dominate. addConstraint substitutes a
 * defining row into the goal, scaling its strengths by each coefficient and pruning magnitudes
 * below 0.0001; pickPivot then chooses the non-avoided variable with the lexicographically
 * smallest negative vector. One shared cursor is rebound to a variable before its strengths are
 * read or written. insertSorted and removeVariable maintain the inGoal flag that addConstraint
 * uses to choose between adding and copying.
 */
package unnamed;

import java.util.Arrays;

public final class GoalRow extends LinearRow {

    /**
     * Only the first size entries are live; slots at size and above may hold stale references and
     * are never read.
     */
    public PivotVariable[] rows;

    public PivotVariable[] sortedRows;

    public int size;

    /**
     * Shared scratch object; every method that uses it sets its variable field first, so its
     * previous binding never matters.
     */
    public VideoSink cursor;

    public GoalRow(MultiRoleHolder planner) {
        super(planner);
    }

    @Override
    public final PivotVariable pickPivot(boolean[] avoid) {
        int target = -1;

        for (int i = 0; i < size; i++) {
            PivotVariable arrayrow = rows[i];
            // The avoid array is indexed by variable id, so it must be at least as long as the
            // largest id among the live rows.
            if (avoid[arrayrow.id]) {
                continue;
            }

            VideoSink item = cursor;
            item.variable = arrayrow;

            boolean candidate = false;
            if (target == -1) { // first candidate: needs a negative strength
                // The first nonzero entry from index 8 down decides: with entry 8 at 0 and entry 7
                // at -2 the variable qualifies, while entry 8 at 0.5 rejects it regardless of
                // lower entries.
                for (int j = 8; j >= 0; j--) {
                    float twv = ((PivotVariable) item.variable).strengthVector[j];
                    if (twv > 0) {
                        break;
                    } else if (twv < 0) {
                        candidate = true;
                        break;
                    }
                }
            } else { // compare with target: needs a smaller strength
                PivotVariable tagv = rows[target];

                // Lexicographic comparison from the top: a target of (8:0, 7:-2) loses to a
                // variable with entry 8 at -1, because the first differing entry is smaller.
                for (int j = 8; j >= 0; j--) {
                    float twv = tagv.strengthVector[j];
                    float cwv = ((PivotVariable) item.variable).strengthVector[j];
                    if (cwv == twv) {
                        continue;
                    }

                    // If all entries are equal the loop ends with candidate still false, so on
                    // ties the earlier variable stays the target.
                    candidate = cwv < twv;
                    break;
                }
            }

            if (candidate) {
                target = i;
            }
        }

        // No row had a negative leading strength, or every row was avoided.
        if (target == -1) {
            return null;
        }

        return rows[target];
    }

    @Override
    public final boolean isEmpty() {
        return size == 0;
    }

    @Override
    public final void addConstraint(EquationSystem system, LinearRow row, boolean withError) {

        PivotVariable arrayrow = row.variable;
        // A row with no pivot variable leaves the goal untouched.
        if (arrayrow == null) { return; }

        float[] valArr = arrayrow.strengthVector;
        RowVariables key = row.variables;
        int count = key.size();

        for (int i = 0; i < count; i++) {

            PivotVariable cwv = key.variableAt(i);
            float cRowPivotCoeff = key.valueAt(i);

            VideoSink cursWec = this.cursor;
            cursWec.variable = cwv;

            // variable already in the goal: add the scaled strengths
            if (cwv.inGoal) {
                // For a variable already in the goal, each strength is increased by the
                // coefficient times the pivot's strength at the same index.
                float[] ws = ((PivotVariable) cursWec.variable).strengthVector;

                boolean allNearZero = true;
                for (int j = 8; j >= 0; j--) {
                    ws[j] += cRowPivotCoeff * valArr[j];

                    // prune tiny param
                    if (Math.abs(ws[j]) < 0.0001f) {
                        ws[j] = 0;
                    } else {
                        allNearZero = false;
                    }
                }

                // all strengths zero: drop the variable from the goal
                if (allNearZero) {
                    ((GoalRow) cursWec.row)
                        .removeVariable((PivotVariable) cursWec.variable);
                }
            } else {
                // variable new to the goal: copy the scaled strengths
                for (int j = 8; j >= 0; j--) {

                    // The product is only formed for nonzero pivot strengths; zero entries copy as
                    // 0 without a multiply.
                    float value = 0;
                    if (valArr[j] != 0) {
                        value = valArr[j] * cRowPivotCoeff;

                        if (Math.abs(value) < 0.0001f) {
                            value = 0;
                        }
                    }

                    ((PivotVariable) cursWec.variable).strengthVector[j] = value;
                }

                // Appending also sets inGoal, so a later substitution touching this variable takes
                // the adding branch above.
                insertSorted(cwv);
            }

            this.constantValue += row.constantValue * cRowPivotCoeff;
        }

        // The pivot has now been substituted out, so it leaves the goal; if it was not in the list
        // this does nothing.
        removeVariable(arrayrow);
    }

    public final void insertSorted(PivotVariable variable) {
        // When the array is full its capacity doubles, for example 8 slots grow to 16 before the
        // ninth variable is stored.
        if (size + 1 > rows.length) {
            rows = Arrays.copyOf(rows, rows.length * 2);
            sortedRows = Arrays.copyOf(rows, rows.length * 2);
        }

        rows[size] = variable;
        size++;

        if (size > 1 && rows[size - 1].id > variable.id) {

            for (int i = 0; i < size; i++) {
                sortedRows[i] = rows[i];
            }

            Arrays.sort(sortedRows, 0, size, new ByteTag((byte) 12));

            for (int i = 0; i < size; i++) {
                rows[i] = sortedRows[i];
            }
        }

        // The flag and the row link are set after the variable is stored, so both reflect its
        // membership.
        variable.inGoal = true;
        variable.addToRow(this);
    }

    public final void removeVariable(PivotVariable variable) {
        for (int i = 0; i < size; i++) {
            // Matches by identity, not equals; a variable not in the list leaves size and its
            // inGoal flag unchanged.
            if (rows[i] == variable) {
                // Shifts later entries left by one, keeping the order of the remaining variables.
                for (int j = i; j < size - 1; j++) {
                    rows[j] = rows[j + 1];
                }

                size--;

                variable.inGoal = false;
                return;
            }
        }
    }

    @Override
    public final String toString() {
        // Produces the constant followed by each variable as the cursor renders it, each followed
        // by a space.
        String result = " goal -> (" + this.constantValue + ") : ";
        VideoSink cursWec = this.cursor;
        for (int i = 0; i < size; i++) {
            cursWec.variable = rows[i];
            result = new StringBuilder(result).append(cursWec).append(" ").toString();
        }
        return result;
    }
}
