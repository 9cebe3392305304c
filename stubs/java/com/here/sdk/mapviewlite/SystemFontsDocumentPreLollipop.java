// Stand-in for the HERE SDK Lite SystemFontsDocumentPreLollipop (the SDK is not served): reads the pre-Lollipop
// system_fonts.xml / fallback_fonts.xml format, where a family lists its names and then its files in the order
// regular, bold, italic, bold italic; a family without names gives fallback fonts.
package com.here.sdk.mapviewlite;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

final class SystemFontsDocumentPreLollipop extends SystemFontsDocumentBase {
    private static final String[][] WEIGHT_AND_STYLE = {{"400", "normal"}, {"700", "normal"}, {"400", "italic"}, {"700", "italic"}};

    private final List<String> mNames = new ArrayList<>();
    private final List<String> mFiles = new ArrayList<>();

    SystemFontsDocumentPreLollipop(SystemFontsData data) {
        super(data);
    }

    @Override
    protected void process(XmlPullParser parser) throws XmlPullParserException, IOException {
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            final String name = parser.getName();
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                if ("family".equals(name)) {
                    mNames.clear();
                    mFiles.clear();
                } else if ("name".equals(name)) {
                    mNames.add(parser.nextText().trim());
                } else if ("file".equals(name)) {
                    mFiles.add(parser.nextText().trim());
                }
            } else if (parser.getEventType() == XmlPullParser.END_TAG && "family".equals(name)) {
                addFamily();
            }
        }
    }

    private void addFamily() {
        for (int i = 0; i < mFiles.size() && i < WEIGHT_AND_STYLE.length; i++) {
            final String fileName = mFiles.get(i);
            final String weight = WEIGHT_AND_STYLE[i][0];
            final String style = WEIGHT_AND_STYLE[i][1];
            if (!isFileNameValid(fileName)) {
                continue;
            }
            if (mNames.isEmpty() || (mNames.contains("sans-serif") && "normal".equals(style))) {
                mData.addFallbackFontFileName(Integer.valueOf(weight), fileName);
            }
            for (String family : mNames) {
                mData.addFontFileName(new SystemFontsData.Key(family, weight, style), fileName);
            }
        }
    }
}
