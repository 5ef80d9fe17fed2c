/*
 * Shows short toasts: show uses the platform's default toast look, while annonymityShow inflates
 * toast_anonymity, puts the text into its textView1 and shows that custom view centred on screen.
 */
package com.belbefen.core.kits;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import so.ttq.R;

/**
 * Toast基本封装
 */
public class Toasts {
    public static void show(Context context, String message){
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void annonymityShow(Context context,String text) {
        // Inflated with a null parent, so the layout's root gets no parent layout params.
        View root = LayoutInflater.from(context).inflate(R.layout.toast_anonymity, null);
        TextView textView = root.findViewById(R.id.textView1);
        textView.setText(text);
        Toast toast=new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(root);
        toast.show();
    }
}
