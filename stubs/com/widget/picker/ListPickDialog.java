// Replacement for the com.widget.picker list dialog: a tap tells the DialogInterface.OnClickListener its position,
// the confirm button tells it BUTTON_POSITIVE (the callers commit the last tapped item then).
package com.widget.picker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

public class ListPickDialog extends Dialog {
    DialogInterface.OnClickListener clickListener;

    /** showTimeControl is passed through by the app's dialog helper; a list has no time to show. */
    public ListPickDialog(Context context, boolean showTimeControl, ArrayList list, int selected) {
        super(context);
        ListView listView = new ListView(context);
        ArrayList<String> items = new ArrayList<String>();
        for (Object item : list) {
            items.add(String.valueOf(item));
        }
        listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_single_choice, items));
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        if (selected >= 0 && selected < items.size()) {
            listView.setItemChecked(selected, true);
            listView.setSelection(selected);
        }
        listView.setOnItemClickListener(new ListPickItemListener(this));
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(listView);
        Button ok = new Button(context);
        ok.setText("确定");
        ok.setOnClickListener(new ListPickOkListener(this));
        root.addView(ok);
        setContentView(root);
    }

    public void setTitleText(String text) {
        setTitle(text);
    }

    public void setClickListener(DialogInterface.OnClickListener listener) {
        clickListener = listener;
    }
}
