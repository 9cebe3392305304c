package com.here.sdk.mapviewlite;

import java.io.File;

/**
 * Class representing font data in the SDK format, loaded from system font xml file.
 */
final class SystemFonts {
    final static private String FONT_XML_PATH = "/system/etc/fonts.xml";
    final static private String OLD_FONT_XML_PATH = "/system/etc/system_fonts.xml";
    final static private String OLD_FONT_XML_FALLBACK_PATH = "/system/etc/fallback_fonts.xml";

    private final SystemFontsData mData = new SystemFontsData();

    void parse() {
        final File xmlFile = new File(FONT_XML_PATH);

        // If fonts.xml exists, it alone is read, and the older files are ignored.
        if (xmlFile.exists()) {
            // the fonts.xml is present, no need to concern about pre-Lollipop files
            new SystemFontsDocument(mData).process(xmlFile.getAbsolutePath());
        } else {
            // fallback to pre-Lollipop files if necessary
            final SystemFontsDocumentBase preLollipopFontsDoc = new SystemFontsDocumentPreLollipop(mData);

            final File systemFontsFile = new File(OLD_FONT_XML_PATH);

            if (systemFontsFile.exists()) {
                preLollipopFontsDoc.process(systemFontsFile.getAbsolutePath());
            }

            final File fallbackFontsFile = new File(OLD_FONT_XML_FALLBACK_PATH);

            // Missing files are skipped. If none exist, the data stays empty and lookups return
            // "".
            if (fallbackFontsFile.exists()) {
                preLollipopFontsDoc.process(fallbackFontsFile.getAbsolutePath());
            }
        }
    }

    /**
     * Gets the path to system font file.
     * Font families are searched for in exact style to match the requested one.
     *
     * @param family Defined family of requested font.
     * @param weight Defined weight of requested font.
     * @param style Defined style of requested font.
     *
     * @return Path to system font file or an empty string if matching font file is not found.
     */
    String getFontFilePath(String family, String weight, String style) {
        final String path;
        final SystemFontsData.Key key = new SystemFontsData.Key(family, weight, style);

        // May change key's style from "regular" to "normal" before the lookup.
        path = mData.getFontFilePath(key);

        return path;
    }

    /**
     * Gets the path to a system fallback font file with the weight closest to the requested one.
     *
     * @param index Index of the font file among the fallback fonts of a weight.
     * @param weight Defined weight of requested font.
     *
     * @return Path to system font file or an empty string if no fallback font is found.
     */
    String getFallbackFontFilePath(int index, int weight) {
        return mData.getFallbackFontFilePath(index, weight);
    }
}
