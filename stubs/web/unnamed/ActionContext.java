package unnamed;

/** Stand-in for Compose's MutatePriority: how a scroll competes with one already running. */
public enum ActionContext {
    DEFAULT,
    USER_INPUT,
    PREVENT_USER_INPUT
}
