// Stands in for outside code: the Material text appearance that a text measurer draws with.
package app.textstyle;

public final class TextTarget {
}
