package unnamed;

/** Stand-in for Compose UI's LayoutDirection (androidx.compose.ui.unit); Compose is not in the build. */
public enum i22 {
    Ltr,
    Rtl
}
