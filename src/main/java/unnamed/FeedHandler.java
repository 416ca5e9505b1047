package unnamed;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/** Parses an XML feed with SAX and hands each element's start and end (with its collected text) to a listener. */
public class FeedHandler extends DefaultHandler {
    private final FeedListener listener;
    private final StringBuilder text = new StringBuilder();

    public FeedHandler(FeedListener listener) {
        this.listener = listener;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        text.setLength(0);
        listener.onStartElement(localName.isEmpty() ? qName : localName, attributes);
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        text.append(ch, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        listener.onEndElement(localName.isEmpty() ? qName : localName, text.toString().trim());
        text.setLength(0);
    }
}
