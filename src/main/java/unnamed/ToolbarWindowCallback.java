/*
 * Declares nothing of its own; all behaviour comes from ToolbarWindow.
 */
package unnamed;

public final class ToolbarWindowCallback extends ToolbarWindow {
}
