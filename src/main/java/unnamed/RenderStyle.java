package unnamed;

/** How the forecast overlay draws its parameter: a smooth colour gradient, or plain colour steps. */
public enum RenderStyle {
    GRADIENT, STEPS
}
