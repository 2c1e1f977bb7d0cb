// Stand-in for ib.b_2, the Kotlin reflection library's lookup locations that record no lookup, under its shrunk name.
package ib;

public enum b_2 {
    FROM_DESERIALIZATION,
    FROM_BUILTINS,
    FROM_JAVA_LOADER
}
