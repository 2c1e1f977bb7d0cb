package header;

/**
 * The header of a screen: the title its host's toolbar shows.
 */
public interface HeaderModel {

    CharSequence getTitle();
}
