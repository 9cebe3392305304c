// Stand-in for the HERE SDK Lite SystemFontsDocumentBase (the SDK is not served): reads a system font XML file into
// SystemFontsData through a subclass's parser.
package com.here.sdk.mapviewlite;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.FileInputStream;
import java.io.IOException;

abstract class SystemFontsDocumentBase {
    protected static final String DEFAULT_FONT_WEIGHT_STRING = "400";

    protected final SystemFontsData mData;

    SystemFontsDocumentBase(SystemFontsData data) {
        mData = data;
    }

    void process(String filePath) {
        try (FileInputStream in = new FileInputStream(filePath)) {
            final XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, null);
            process(parser);
        } catch (IOException | XmlPullParserException e) {
            e.printStackTrace();
        }
    }

    protected abstract void process(XmlPullParser parser) throws XmlPullParserException, IOException;

    /** Skips the element the parser is on, with everything inside it. */
    protected void skip(XmlPullParser parser) throws XmlPullParserException, IOException {
        int depth = 1;
        while (depth != 0) {
            final int event = parser.next();
            if (event == XmlPullParser.START_TAG) {
                depth++;
            } else if (event == XmlPullParser.END_TAG) {
                depth--;
            }
        }
    }

    protected boolean isFileNameValid(String fileName) {
        return fileName != null && !fileName.isEmpty();
    }
}
