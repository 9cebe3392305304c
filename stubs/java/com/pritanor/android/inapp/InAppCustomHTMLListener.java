// Stand-in for the Smartech SDK's InAppCustomHTMLListener (not served): receives custom in-app HTML payloads, which
// the stand-in never shows.
package com.pritanor.android.inapp;

import java.util.HashMap;

public interface InAppCustomHTMLListener {
    void customHTMLCallback(HashMap<String, Object> payload);
}
