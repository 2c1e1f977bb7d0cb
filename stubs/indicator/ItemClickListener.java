// Stands in for outside code: the Material paging app bar's indicator click listener (named indicator.ItemClickListener in the code).
package indicator;

public interface ItemClickListener {
}
