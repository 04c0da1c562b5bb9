// Stand-in for TagCloudLinkView's obfuscated tag class: one tag, an id and its text.
package com.ns.developer.tagview.a;

public class a_2 {
    public final int id;
    public final String text;

    public a_2(int id, String text) {
        this.id = id;
        this.text = text;
    }
}
