package com.ralviro.teacher.util;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

/**
 * Tag handler for Html.fromHtml before API 24, for a tag Html does not know (here "span"):
 * the tag is dropped and its text kept as plain text.
 */
public class MyHtmlTagHandler implements Html.TagHandler {
    private final String tagName;

    public MyHtmlTagHandler(String tagName) {
        this.tagName = tagName;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // Nothing to add for tagName: its text is already in output. Other unknown tags are ignored as well.
    }
}
