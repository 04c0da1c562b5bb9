/*
 * Holds the three text views of a favourite row and the fragment the row was created for.
 */
package com.brarerio.android.myfuture.activity;

import android.widget.TextView;

class FavouriteViewHolder
{
	TextView title;
	TextView department;
	TextView startDate;
	final FavouriteFragment owner;

	FavouriteViewHolder(FavouriteFragment owner)
	{
		this.owner = owner;
	}
}
