/*
 * Inflates the load-more footer once and keeps its two layouts and text view in fields, so callers
 * can change them without repeated findViewById calls.
 */
package com.valrovo.expert.util;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrovo.expert.R;

public class FooterViews {

	public static class FooterHolder {
		public View view;

		public RelativeLayout footerLayout;
		public RelativeLayout loadFooterLayout;
		public TextView footerText;

		public FooterHolder(LayoutInflater inflater) {
			// Inflated with no parent, so the caller must attach the view itself.
			view = inflater.inflate(R.layout.ptr_load_footer_layout, null);
			footerLayout = (RelativeLayout) view
					.findViewById(R.id.footer_layout);
			loadFooterLayout = (RelativeLayout) view
					.findViewById(R.id.ptr_load_footer_layout);
			footerText = (TextView) view.findViewById(R.id.fragment_specialist_footer_tv);
		}
	}
}
