/*
 * Supplies the row view and its holder that HolderListAdapter needs for each position.
 */
package com.example.k.mazhangpro.view;

import android.content.Context;
import android.view.View;

public interface HolderBuilder {

    View inflateView(Context context, int position);

    Holder createHolder(View view, int position);
}
