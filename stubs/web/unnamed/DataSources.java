package unnamed;

/** Stand-in for the data sources a merged library holder (kind 8) is built with. */
public class DataSources {
}
