package com.here.sdk.mapviewlite;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/** Represents font data definitions loaded from system font xml file. */
final class SystemFontsDocument extends SystemFontsDocumentBase {
    final private static String FONT_TAG = "font";
    final private static String NAME_ATTRIBUTE = "name";
    final private static String WEIGHT_ATTRIBUTE = "weight";
    final private static String STYLE_ATTRIBUTE = "style";
    final private static String TO_ATTRIBUTE = "to";

    private final ArrayList<String> mFamilyWeights = new ArrayList<>();

    SystemFontsDocument(SystemFontsData data) {
        super(data);
    }

    @Override
    protected void process(XmlPullParser parser) throws XmlPullParserException, IOException {
        parser.nextTag();
        // The root element must be familyset, otherwise require throws XmlPullParserException.
        parser.require(XmlPullParser.START_TAG, null, "familyset");

        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }

            final String name = parser.getName();

            if ("family".equals(name)) {
                processFamily(parser);
            } else if ("alias".equals(name)) {
                processAlias(parser);
            } else {
                skip(parser);
            }
        }
    }

    private void processFamily(XmlPullParser parser) throws IOException, XmlPullParserException {
        // Reset per family so an alias without a weight attribute sees only the weights of the
        // family parsed most recently.
        mFamilyWeights.clear();

        final String familySet = parser.getAttributeValue(null, NAME_ATTRIBUTE);

        if (familySet == null) {
            processUnnamedFamily(parser);
        } else {
            processNamedFamily(familySet, parser);
        }
    }

    /* Processes the definitions of unnamed font family.
    ** An unnamed font family is actually a list of font files representing one font family
    ** with different weight. In SDK rendering engine an unnamed font family is used as
    ** fallback fonts if exact set of fonts requested in style are not found.
    **
    ** unnamed
    **   <font weight="400">Roboto-Regular.ttf</font>
    **   <font weight="500">Roboto-Medium.ttf</font>
    **   <font weight="700">Roboto-Bold.ttf</font>
    */
    private void processUnnamedFamily(XmlPullParser parser)
            throws IOException, XmlPullParserException {
        // Each font handler consumes its own end tag, so the first END_TAG reached here closes the
        // family.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            } else if (FONT_TAG.equals(parser.getName())) {
                processFontOfUnnamedFamily(parser);
            } else {
                skip(parser);
            }
        }
    }

    private void processFontOfUnnamedFamily(XmlPullParser parser)
            throws IOException, XmlPullParserException {
        String weightValue = parser.getAttributeValue(null, WEIGHT_ATTRIBUTE);

        if (weightValue != null) {
            mFamilyWeights.add(weightValue);
        } else {
            // A weight taken from the default is not added to mFamilyWeights, so aliases do not
            // copy it.
            weightValue = DEFAULT_FONT_WEIGHT_STRING;
        }

        String fileName = "";
        int event = parser.next();

        // An empty font element registers nothing.
        if (event == XmlPullParser.END_TAG) {
            return;
        }

        if (event == XmlPullParser.TEXT) {
            fileName = parser.getText().trim();
        }

        // Consumes up to the font's end tag, skipping any nested elements, so the caller's loop
        // stays in step.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                skip(parser);
            }
        }

        if (isFileNameValid(fileName)) {
            // Integer.valueOf throws NumberFormatException on a non-numeric weight attribute.
            mData.addFallbackFontFileName(Integer.valueOf(weightValue), fileName);
        }
    }

    /* Processes the definitions of named font family.
    **
    ** lmsans
    **   <font weight="400" style="normal">LinuxLibertine-ZW.ttf</font>
    **   <font weight="700" style="normal">LinuxLibertineBold-zW.ttf</font>
    **   <font weight="400" style="italic">LinuxLibertineItalic-zW.ttf</font>
    **   <font weight="700" style="italic">LinuxLibertineBoldItalic-zW.ttf</font>
    */
    private void processNamedFamily(String familySet, XmlPullParser parser)
            throws IOException, XmlPullParserException {
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            } else if (FONT_TAG.equals(parser.getName())) {
                processFontOfNamedFamily(familySet, parser);
            } else {
                skip(parser);
            }
        }
    }

    private void processFontOfNamedFamily(String familySet, XmlPullParser parser)
            throws IOException, XmlPullParserException {
        String weightValue = parser.getAttributeValue(null, WEIGHT_ATTRIBUTE);

        if (weightValue != null) {
            mFamilyWeights.add(weightValue);
        } else {
            weightValue = DEFAULT_FONT_WEIGHT_STRING;
        }

        String styleValue = parser.getAttributeValue(null, STYLE_ATTRIBUTE);

        if (styleValue == null) {
            styleValue = "normal";
        }

        // Reads the leading text, trimmed, and consumes up to the font's end tag, skipping any
        // nested elements.
        String fileName = "";
        int event = parser.next();

        if (event == XmlPullParser.TEXT) {
            fileName = parser.getText().trim();
            event = parser.next();
        }

        while (event != XmlPullParser.END_TAG) {
            if (event == XmlPullParser.START_TAG) {
                skip(parser);
            }
            event = parser.next();
        }

        final SystemFontsData.Key key = new SystemFontsData.Key(familySet, weightValue, styleValue);

        mData.addFontFileName(key, fileName);

        /* Use font files of 'sans-serif' family as fallback fonts, if exact fonts required
        ** in styles are not to be found. Here we register the 'sans-serif' font files with
        ** 'normal' style as default fallback fonts.
        */
        if ("sans-serif".equals(familySet) && "normal".equals(styleValue)) {
            // Only normal-style sans-serif files become fallbacks; addFallbackFontFileName still
            // drops files that are missing on disk.
            mData.addFallbackFontFileName(Integer.valueOf(weightValue), fileName);
        }
    }

    /* Definitions of alias may suppose all the available weights for the targeted family.
    ** If 'weight' attribute is not found, all the weights in the targeted family will be used
    ** to generate the aliased family. Otherwise, only the specified weight will be used.
    ** Because either regular or italic style is supposed to be valid, in SDK rendering engine we
    ** always register these two styles for one alias in all the weights.
    */
    private void processAlias(XmlPullParser parser) {
        // Reads attributes only and does not advance the parser; the main loop continues from this
        // start tag.
        final String familyName = parser.getAttributeValue(null, NAME_ATTRIBUTE);
        final String aliasName = parser.getAttributeValue(null, TO_ATTRIBUTE);
        final String weightName = parser.getAttributeValue(null, WEIGHT_ATTRIBUTE);
        final ArrayList<String> weightNames = new ArrayList<>();

        if (weightName == null) {
            // Without a weight attribute, the weights gathered from the last parsed family are
            // used, so an alias depends on the document order.
            weightNames.addAll(mFamilyWeights);
        } else {
            weightNames.add(weightName);
        }

        for (String w: weightNames) {
            final SystemFontsData.Key keyRegular =
                    new SystemFontsData.Key(familyName, w, "normal");
            // Looks up the target name's file for the same weight and style. An absent target
            // stores null under the new key.
            final String fileNameRegular =
                    mData.getFontFilePathUnchecked(
                            new SystemFontsData.Key(aliasName, w, "normal"));

            mData.addFontFilePath(keyRegular, fileNameRegular);

            final SystemFontsData.Key keyItalic =
                    new SystemFontsData.Key(familyName, w, "italic");
            final  String fileNameItalic = mData.getFontFilePathUnchecked(
                    new SystemFontsData.Key(aliasName, w, "italic"));
            mData.addFontFilePath(keyItalic, fileNameItalic);
        }
    }
}
