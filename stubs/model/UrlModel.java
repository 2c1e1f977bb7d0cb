// Stands in for outside code: the image loading library's GlideUrl (named model.UrlModel in the code), a web address to load.
package model;

public class UrlModel {
}
