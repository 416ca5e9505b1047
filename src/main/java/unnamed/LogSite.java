/*
 * Base log site description whose accessors return placeholder values, with a shared EmptyLogSite
 * instance as the default. toString assembles the class, method and line, and adds the file name
 * and path only when they are non-null.
 */
package unnamed;

public abstract
class LogSite implements LogSiteInfo {
    public static final EmptyLogSite DEFAULT;

    static {
        EmptyLogSite emptyLogSite = new EmptyLogSite();

        DEFAULT = emptyLogSite;
    }

    public String className() {
        return "<unknown class>";
    }

    public String methodName() {
        return "<unknown method>";
    }

    public int lineNumber() {
        return 0;
    }

    public String fileName() {
        return null;
    }

    public String filePath() {
        return null;
    }

    /**
     * Final, so subclasses change the output only by overriding the accessors; with the defaults
     * it prints LogSite{ class=<unknown class>, method=<unknown method>, line=0 }.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LogSite{ class=");
        sb.append(className());
        sb.append(", method=");
        sb.append(methodName());
        sb.append(", line=");
        sb.append(lineNumber());
        if (fileName() != null) {
            sb.append(", file=");
            sb.append(fileName());
        }
        if (filePath() != null) {
            sb.append(", filePath=");
            sb.append(filePath());
        }
        sb.append(" }");
        return sb.toString();
    }
}
