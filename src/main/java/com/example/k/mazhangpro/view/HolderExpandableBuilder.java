/*
 * Supplies group and child row views, and their holders, to HolderExpandableListAdapter; positions
 * are passed so different rows can use different layouts.
 */
package com.example.k.mazhangpro.view;

import android.content.Context;
import android.view.View;

public interface HolderExpandableBuilder {

    View inflateGroupView(Context context, int groupPosition);

    HolderExpandable createGroupHolder(View view, int groupPosition);

    View inflateChildView(Context context, int groupPosition, int childPosition);

    HolderExpandable createChildHolder(View view, int groupPosition, int childPosition);
}
