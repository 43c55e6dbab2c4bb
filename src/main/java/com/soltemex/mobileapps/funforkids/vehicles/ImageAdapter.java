/*
 * Supplies a list of Thing items to an Android list or grid widget as image views. Each item's ID
 * is its position. Each view shows the item's thumbnail and, when the item needs a purchase, a
 * lock icon layered over it.
 */
package com.soltemex.mobileapps.funforkids.vehicles;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.soltemex.mobileapps.funforkids.implementation.AndroidPixmap;

import java.util.ArrayList;

public class ImageAdapter extends BaseAdapter
{
	private Context mContext;
	/**
	 * The adapter keeps the caller's list itself, not a copy, so changes to that list appear when
	 * the widget next asks for views.
	 */
	private ArrayList<Thing> mThings;

	public ImageAdapter(Context context, ArrayList<Thing> things)
	{
		mContext = context;
		mThings = things;
	}

	public int getCount()
	{
		return mThings.size();
	}

	public Object getItem(int position)
	{
		return mThings.get(position);
	}

	public long getItemId(int position)
	{
		return position;
	}

	// one thumbnail a vehicle, with the lock over the ones that need a purchase
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ImageView imageView;
		// A recycled view keeps the scale settings it got when first created, so only new views
		// need them set.
		if (convertView == null)
		{
			imageView = new ImageView(mContext);
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			imageView.setAdjustViewBounds(true);
		}
		else
			imageView = (ImageView) convertView;

		Thing thing = mThings.get(position);
		// New drawables are built on every call, recycled views included.
		Drawable image = new BitmapDrawable(mContext.getResources(), ((AndroidPixmap) thing.getThumbPixmap()).bitmap);
		if (thing.needPurchase)
		{
			Drawable lock = new BitmapDrawable(mContext.getResources(), ((AndroidPixmap) Assets.lockOverlayIcon).bitmap);
			// LayerDrawable draws its layers in array order, so the lock is drawn over the
			// thumbnail and both fill the same bounds.
			image = new LayerDrawable(new Drawable[] { image, lock });
		}
		imageView.setImageDrawable(image);
		return imageView;
	}
}
