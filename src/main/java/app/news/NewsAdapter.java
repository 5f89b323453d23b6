/*
 * Binds a list of articles into card rows. Each row shows the article's image (loaded by Picasso
 * from its image URL), its title and its publish time, and a tap opens the article URL in
 * WebWebActivity. Every fifth row after the first also calls loadNativeAd, which sets up a native
 * ad request for a given ad unit. When an ad arrives, it inflates R.layout.ad_unified into that
 * row's container and fills it; all other rows hide the container. Rows are marked non-recyclable
 * so that an ad view added to one row stays with that row.
 */
package app.news;

import android.app.Activity;
import android.content.Intent;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.C.Browser.Activity.WebWebActivity;
import com.C.Browser.R;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.squareup.picasso.Picasso;

import h.l.b.d.a.n_2;
import h.l.b.d.a.u;
import h.l.b.d.a.w.k_2;
import h.l.b.d.f.a.db;
import h.l.b.d.f.a.fl2;
import h.l.b.d.f.a.g5;
import h.l.b.d.f.a.gk2;
import h.l.b.d.f.a.kl2;
import h.l.b.d.f.a.nk2;
import h.l.b.d.f.a.r5;
import h.l.b.d.f.a.un2;
import h.l.b.d.f.a.vn2;
import h.l.b.d.f.a.yl2;
import h.l.b.d.f.a.z2;
import h.l.b.d.f.a.zk2;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are the row view types. VIEW_TYPE_AD makes onCreateViewHolder inflate
     * item_native_admob into an AdViewHolder, and any other value gives item_news with a
     * NewsViewHolder.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_AD = 1;

    /* Retrieve Main Data */
    public List<Article> articles;
    public Activity activity;

    public NewsAdapter(Activity activity, List<Article> articles) {
        this.activity = activity;
        this.articles = articles;
    }

    @Override
    public int getItemCount() {
        // There is one row per article, and the list must be non-null; size is never negative, so
        // Math.max leaves it unchanged.
        return Math.max(articles.size(), 0);
    }

    @Override
    public int getItemViewType(int position) {


        return position % 5 == 0 ? VIEW_TYPE_ITEM : VIEW_TYPE_ITEM;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == VIEW_TYPE_AD) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_native_admob, parent, false);
            return new AdViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_news, parent, false);
            return new NewsViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

        try {

            // A non-recyclable holder is not put back into the pool for other positions, so an ad
            // view added to its container never shows up under a different article. The cost is
            // that new holders are created while scrolling.
            holder.setIsRecyclable(false);

            // The cast holds because getItemViewType returns VIEW_TYPE_ITEM at every position, so
            // every holder is a NewsViewHolder. If an AdViewHolder reached this line, the
            // ClassCastException would land in the catch below and the row would stay unbound.
            final NewsViewHolder viewHolder = (NewsViewHolder) holder;

            // Position 0 and any position not divisible by 5 hide the ad slot. For example,
            // positions 1 to 9 all hide it except 5, and 10 loads an ad. Until an ad arrives, a
            // loading row keeps the container's visibility from the layout.
            if ((position == 0) || ((position % 5) != 0)) {
                viewHolder.container.setVisibility(View.GONE);
            } else {
                loadNativeAd(activity, viewHolder.container, "ca-app-pub-0000000000000000/0000000000");
            }

            // Load Image
            Picasso.get()
                    .load(articles.get(position).getUrlToImage())
                    .into(viewHolder.mainPhoto, null);

            viewHolder.titleView.setText(articles.get(position).getTitle());
            viewHolder.dateView.setText(articles.get(position).getPublishedAt());

            // The listener captures this bind's position, so it always opens the article that was
            // bound here.
            viewHolder.openCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(activity, WebWebActivity.class);

                    intent.putExtra("URL", articles.get(position).getUrl());
                    // Both extras are strings: Ads is the text "false", not a boolean, so the
                    // receiving screen has to read it with getStringExtra.
                    intent.putExtra("Ads", "false");

                    activity.startActivity(intent);

                }
            });

        } catch (Exception e) {
            Log.e("Error", e.getMessage());
        }

    }

    /**
     * Looks up each child view once, when the holder is created. container is the slot that either
     * gets hidden or receives the ad view.
     */
    public class NewsViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;
        public CardView openCard;
        public ImageView mainPhoto;
        public TextView titleView;
        public TextView dateView;

        public NewsViewHolder(@NonNull View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.llNative);
            openCard = itemView.findViewById(R.id.cvOpen);
            mainPhoto = itemView.findViewById(R.id.imgMainPhoto);
            titleView = itemView.findViewById(R.id.tvMainTitle);
            dateView = itemView.findViewById(R.id.tvDate);
        }
    }

    /**
     * Holds only the ad slot, and onCreateViewHolder builds it only for VIEW_TYPE_AD.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {

        LinearLayout container;

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.llNative);
        }
    }

    /**
     * Sets up and starts an ad request for adUnitId, then returns at once; adContainer is filled
     * later from the listener. The steps run in this order: create the loader builder from context
     * and unit id, attach the loaded-ad listener, set the options, attach the failure listener,
     * build the loader, then send the request.
     */
    public final void loadNativeAd(final Activity context, final LinearLayout adContainer, String adUnitId) {

        h.l.b.d.b.a.o(context, "context cannot be null");
        zk2 adClient = kl2.j.b;
        db adapterCreator = new db();
        adClient.getClass();
        yl2 loaderBuilder = (yl2) new fl2(adClient, context, adUnitId, adapterCreator).b(context, false);

        // Called with the loaded ad. It shows the container, adds a freshly inflated ad view to
        // it, registers each asset view by id and then fills those views from the ad's values.
        k_2.a listener = new k_2.a() {
            @Override
            public void d(k_2 unifiedNativeAd) {
                try {
                    adContainer.setVisibility(View.VISIBLE);
                    // The view is inflated with a null parent, so attributes on the root of
                    // ad_unified that need a parent are not applied, and addView gives it
                    // LinearLayout's default layout params.
                    UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(context).inflate(R.layout.ad_unified, null);
                    adContainer.addView(adView);

                    adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
                    adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                    adView.setBodyView(adView.findViewById(R.id.ad_body));
                    adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                    adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                    adView.setPriceView(adView.findViewById(R.id.ad_price));
                    adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                    adView.setStoreView(adView.findViewById(R.id.ad_store));
                    adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
                    ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.e());

                    // Missing text assets are set to INVISIBLE, which keeps their space so the
                    // card keeps the same size. The missing icon below uses GONE, so its space
                    // collapses.
                    if (unifiedNativeAd.c() == null) {
                        adView.getBodyView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getBodyView().setVisibility(View.VISIBLE);
                        ((TextView) adView.getBodyView()).setText(unifiedNativeAd.c());
                    }

                    if (unifiedNativeAd.d() == null) {
                        adView.getCallToActionView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getCallToActionView().setVisibility(View.VISIBLE);
                        ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.d());
                    }

                    // The icon is read from the ad cast to g5, so an ad of another class would
                    // throw and land in the catch at the end.
                    if (((g5) unifiedNativeAd).c == null) {
                        adView.getIconView().setVisibility(View.GONE);
                    } else {
                        ((ImageView) adView.getIconView()).setImageDrawable(((g5) unifiedNativeAd).c.b_3);
                        adView.getIconView().setVisibility(View.VISIBLE);
                    }

                    // h() is unboxed with floatValue only after the null check, which avoids a
                    // NullPointerException.
                    if (unifiedNativeAd.h() == null) {
                        adView.getStarRatingView().setVisibility(View.INVISIBLE);
                    } else {
                        ((RatingBar) adView.getStarRatingView()).setRating(unifiedNativeAd.h().floatValue());
                        adView.getStarRatingView().setVisibility(View.VISIBLE);
                    }

                    if (unifiedNativeAd.b() == null) {
                        adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                    } else {
                        ((TextView) adView.getAdvertiserView()).setText(unifiedNativeAd.b());
                        adView.getAdvertiserView().setVisibility(View.VISIBLE);
                    }

                    // setNativeAd comes after every asset view has been registered and filled, so
                    // the ad is attached to a fully set-up view.
                    adView.setNativeAd(unifiedNativeAd);

                    unifiedNativeAd.j();
                } catch (Exception e) {
                    // A failure here is only printed. The container may already be visible,
                    // holding a partly filled ad view.
                    e.printStackTrace();
                }
            }
        };

        try {
            // Each setup call on the builder has its own RemoteException catch, so a failing step
            // only logs and the later steps still run.
            loaderBuilder.o7(new r5(listener));
        } catch (RemoteException e2) {
            h.l.b.d.b.a.E2("Failed to add google native ad listener", e2);
        }

        h.l.b.d.a.w.d.a builder = new h.l.b.d.a.w.d.a();

        // Video ads start muted
        u.a videoOptionsBuilder = new u.a();
        videoOptionsBuilder.a = true;
        builder.e = videoOptionsBuilder.a();

        h.l.b.d.a.w.d adOptions = builder.a();

        try {
            loaderBuilder.x2(new z2(adOptions));
        } catch (RemoteException e2) {
            h.l.b.d.b.a.E2("Failed to specify native ad options", e2);
        }

        // The failure callback does nothing, so a failed load leaves the container as it was
        // before the request.
        h.l.b.d.a.c adListener = new h.l.b.d.a.c() {
            @Override
            public void r(n_2 errorCode) {

            }
        };


        try {
            loaderBuilder.z4(new gk2(adListener));
        } catch (RemoteException e) {
            h.l.b.d.b.a.E2("Failed to set AdListener.", e);
        }

        h.l.b.d.a.d adLoader = null;
        try {
            // The loader is built only after the listener, options and failure listener have all
            // been attached, so it is made from the fully configured builder.
            adLoader = new h.l.b.d.a.d(context, loaderBuilder.L6());
        } catch (RemoteException e) {
            h.l.b.d.b.a.y2("Failed to build AdLoader.", e);
        }

        un2 requestBuilder = new un2();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        vn2 request = new vn2(requestBuilder);

        try {

            // The request is sent only here. Nothing appears in adContainer until the loaded-ad
            // listener above is called.
            adLoader.b.T4(nk2.a(adLoader.a_4, request));

        } catch (RemoteException e) {
            h.l.b.d.b.a.y2("Failed to load ad.", e);
        }

    }

}
