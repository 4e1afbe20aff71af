/*
 * Builds a purchase dialog entirely in code: a vertical layout of the message, then confirm, then
 * cancel, under the given title. Each button's handler only calls the listener, so what a click
 * does, closing the dialog included, is up to the listener given to setClicklistener.
 */
package com.ixtatec.leisure004.chppdlm.ydmm23;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The purchase dialog: its title, the message, and "确定" and "取消", which call the listener. */
public class MMPayDialog extends Dialog {
	
	public interface ClickListenerInterface {
		void doConfirm();
		
		void doCancel();
	}
	
	private ClickListenerInterface clickListener;
	/**
	 * Package-private: GameTest, in the same package, reads the message and clicks the buttons
	 * directly.
	 */
	final TextView message;
	final Button confirm, cancel;
	
	public MMPayDialog(Context context, String title, String message) {
		super(context);
		setTitle(title);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		this.message = new TextView(context);
		this.message.setText(message);
		layout.addView(this.message);
		layout.addView(confirm = button(context, "确定", true));
		layout.addView(cancel = button(context, "取消", false));
		setContentView(layout);
	}
	
	private Button button(Context context, String word, final boolean isConfirm) {
		Button button = new Button(context);
		button.setText(word);
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (isConfirm) {
					clickListener.doConfirm();
				} else {
					clickListener.doCancel();
				}
			}
		});
		return button;
	}
	
	/**
	 * Must be set before any click, since onClick calls clickListener with no null check.
	 */
	public void setClicklistener(ClickListenerInterface clickListener) {
		this.clickListener = clickListener;
	}
}
