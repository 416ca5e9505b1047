package unnamed;

import org.xml.sax.Attributes;

/** Told of the elements of a fetched XML feed: each element's start with its attributes, and its end with its text. */
public interface FeedListener {
    void onStartElement(String name, Attributes attributes);

    void onEndElement(String name, String text);
}
