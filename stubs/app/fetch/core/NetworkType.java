// Stand-in for the download engine library (Fetch2, not served): the networks downloads may use.
package app.fetch.core;

public enum NetworkType {
    ALL
}
