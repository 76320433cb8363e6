/*
 * Stand-in for ShareSDK's OnekeyShare: show(Context) opens the system share sheet
 * (ACTION_SEND, text/plain) with the title, text and URL as EXTRA_TEXT. The image is kept but
 * not shared.
 */
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

public class OnekeyShare {

    private String title;
    private String text;
    private String url;
    private Bitmap imageData;

    public OnekeyShare() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageData(Bitmap imageData) {
        this.imageData = imageData;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** Does nothing when context is null. */
    public void show(Context context) {
        if (context == null) {
            return;
        }
        StringBuilder message = new StringBuilder();
        for (String part : new String[]{title, text, url}) {
            if (part != null && !part.isEmpty()) {
                if (message.length() > 0) {
                    message.append('\n');
                }
                message.append(part);
            }
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, message.toString());
        if (title != null) {
            send.putExtra(Intent.EXTRA_SUBJECT, title);
        }
        // ShareSDK's OnekeyShare shows its own panel of share platforms; here the system chooser
        // stands in for it.
        Intent chooser = Intent.createChooser(send, title);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
