/* Stand-in for a library's observed value whose observers hear each update (MultiActionLambda kind 6 notifies them, then reads the value). */
package unnamed;

public class UpdateSource {
    public Object value;

    public Object getValue() {
        return value;
    }
}
