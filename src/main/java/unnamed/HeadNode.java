/*
 * yl2 subclass whose only added behaviour is describing itself as "<Head>".
 */
package unnamed;

public final class HeadNode extends yl2 {
    @Override
    public final String toString() {
        return "<Head>";
    }
}
