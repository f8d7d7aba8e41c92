/*
 * Shows the upgrade page with two one-time plans, a review pager and a feature list, in three
 * variants: onboarding, a forced end-of-trial screen, or opened inside the app. newInstance packs
 * the three flags into arguments, and onCreate reads them back and logs the visit. onCreateView
 * builds the views and hides parts per variant, and onViewCreated starts the product query, whose
 * answer comes back through ProxyRetentionCallback. Each bind method fills one plan card and wires
 * its button to a PlanClickListener, re-running the feature highlighting and plan label each time.
 * onDestroyView undoes the billing listener, the delayed task and the scroll listener set up
 * earlier.
 */
package app.premium;

import app.music.DispatchHolder;
import app.ui.MultiClickListener;
import app.ui2.ExportSubscriber;
import app.ui2.PresenterDispatcher;

import analytics.Analytics;
import analytics.MessageHelper;
import analytics.TrackSplitterBilling;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import callbacks.ActivityHolder;

import collect.ProductRequest;
import collect.ProductRequestFactory;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.internal.measurement.PrefsHolder;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.activities.MainActivity;

import remoteconfig.RemoteConfig;

import fonts.FontResolver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import layout.ConstraintSetBuilder;

import me.relex.circleindicator.CircleIndicator;

import plans.PlanState;

import query.QueryBuilder;

import snackbar.ListAdapter;

import sorting.SortComparator;

import spans.CustomTypefaceSpan;

import tasks.MainThreadTask;

public class PremiumFragment extends Fragment {

    /**
     * Set from the isInOnboarding argument. It decides the continue label, which views are hidden
     * and where closing goes.
     */
    public boolean onboarding = false;

    /**
     * Source screen from the arguments. When not null it is sent as the from property with the
     * open event and every trackEvent call.
     */
    public String fromSource = null;

    /**
     * Set from the force argument. It wins over onboarding when choosing views in onCreateView,
     * but onboarding is checked first in onCloseClicked.
     */
    public boolean forceTrial = false;

    public ViewGroup premiumPlusContainer;

    public ViewGroup premiumContainer;

    /**
     * Made visible by queryProducts. ProxyRetentionCallback posts the product results through it,
     * so they run on the UI thread.
     */
    public View loadingView;

    public ImageView bottomImage;

    /**
     * Its text comes only from updateContinueButton.
     */
    public TextView continueButton;

    /**
     * Parent view for the snackbar in showSnackbar.
     */
    public View rootView;

    public ArrayList featureRows;

    /**
     * Runs the delayed task from onCreateView. onDestroyView clears everything queued on it, so
     * the task never outlives the view.
     */
    public final Handler delayHandler = new Handler();

    public final Handler handler = new Handler();

    /**
     * Stored so onDestroyView can remove exactly the instance onCreateView added.
     */
    private ParallaxScrollListener parallaxScrollListener;

    /**
     * Installed as the billing helper's purchaseKey in queryProducts and reset to null in
     * onDestroyView.
     */
    public final ActivityHolder purchaseListener = new ActivityHolder(17, this);

    /**
     * Arguments survive the fragment being recreated, while the fields do not, so onCreate refills
     * the fields from this bundle.
     */
    public static PremiumFragment newInstance(String from, boolean isInOnboarding, boolean force) {
        PremiumFragment premiumFragment = new PremiumFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isInOnboarding", isInOnboarding);
        bundle.putString("from", from);
        bundle.putBoolean("force", force);
        premiumFragment.setArguments(bundle);
        return premiumFragment;
    }

    // Chains the sorted rows one below another, starting under the anchor view
    public final void arrangeFeatureRows(ViewGroup viewGroup, ArrayList<FeatureRow> features) {
        View label;
        // With no rows there is nothing to chain, and ConstraintSet only works on a
        // ConstraintLayout.
        if (features.isEmpty() || !(viewGroup instanceof ConstraintLayout)) {
            return;
        }
        // The first row hangs below this fixed anchor view. If it is missing, the layout is left
        // as it is.
        View anchor = viewGroup.findViewById(2131362797);
        if (anchor == null) {
            return;
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) viewGroup;
        ConstraintSetBuilder constraintSetBuilder = new ConstraintSetBuilder();
        // Starting from a clone keeps every other view's constraints, and only the row views are
        // rewritten.
        constraintSetBuilder.clone(constraintLayout);
        // Margins are dp times density, truncated to int. At density 2.75 the row gap is 44 px and
        // the icon gap is 33 px.
        int marginPx = (int) (getResources().getDisplayMetrics().density * 16.0f);
        int iconMarginPx = (int) (getResources().getDisplayMetrics().density * 12.0f);
        for (FeatureRow ft : features) {
            // Dropping the old constraint first stops any earlier link from fighting the new
            // chain.
            constraintSetBuilder.constraints.remove(Integer.valueOf(ft.label.getId()));
            label = ft.label;
            constraintSetBuilder.connectWithMargin(label.getId(), ConstraintSet.TOP, anchor.getId(), ConstraintSet.BOTTOM, marginPx);
            constraintSetBuilder.connectWithMargin(label.getId(), ConstraintSet.START, ft.icon.getId(), ConstraintSet.END, iconMarginPx);
            constraintSetBuilder.connect(label.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            constraintSetBuilder.getConstraint(label.getId()).layout.width = ConstraintSet.MATCH_CONSTRAINT;
            constraintSetBuilder.getConstraint(label.getId()).layout.height = ConstraintSet.WRAP_CONTENT;
            ImageView ivIcon = ft.icon;
            constraintSetBuilder.constraints.remove(Integer.valueOf(ivIcon.getId()));
            constraintSetBuilder.connect(ivIcon.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            // Tying the icon's top and bottom to the label's top and bottom centres it on the
            // label, whatever the label's height.
            constraintSetBuilder.connect(ivIcon.getId(), ConstraintSet.TOP, label.getId(), ConstraintSet.TOP);
            constraintSetBuilder.connect(ivIcon.getId(), ConstraintSet.BOTTOM, label.getId(), ConstraintSet.BOTTOM);
            constraintSetBuilder.getConstraint(ivIcon.getId()).layout.width = 22;
            constraintSetBuilder.getConstraint(ivIcon.getId()).layout.height = 22;
            // The next row goes under this label, so list order becomes screen order. Rows A, B
            // and C end up as anchor, A, B, C from top to bottom.
            anchor = label;
        }
        constraintSetBuilder.applyTo(constraintLayout);
        constraintLayout.setConstraintSet(null);
        constraintLayout.requestLayout();
    }

    /**
     * Fills the Premium card from plan. An available plan gets a promo line and an enabled button.
     * Otherwise the promo is hidden and the button is dimmed and disabled.
     */
    public final void bindPremiumPlan(PlanState plan) {
        TextView tvPromo = premiumContainer.findViewById(2131362680);
        View divider = premiumContainer.findViewById(2131362339);
        TextView tvTitle2 = premiumContainer.findViewById(2131363069);
        TextView btnUpgrade = premiumContainer.findViewById(2131363151);
        TextView tvDescription = premiumContainer.findViewById(2131362090);
        premiumContainer.findViewById(2131362340);
        TextView tvFeatures = premiumContainer.findViewById(2131363138);
        // Both helpers run on every bind, so the feature list and the plan label follow the
        // current stored settings.
        highlightSelectedFeatures(premiumContainer);
        updatePlanLabel(premiumContainer);
        divider.setVisibility(View.GONE);
        tvTitle2.setVisibility(View.GONE);
        if (plan.available) {
            String promoMsg = ((RemoteConfig) DispatchHolder.getInstance().value).getString("premium_sale_message");
            // This relies on an available plan having product details with a one-time offer,
            // because both are read without a null check.
            String name = plan.product.getOneTimePurchaseOfferDetails().getFormattedPrice();
            // The promo line is the formatted price string, a space, then the remote sale message.
            String promoText = getString(2131952260, name) + " " + promoMsg;
            tvPromo.setText(promoText);
            tvPromo.setVisibility(View.VISIBLE);
        } else {
            tvPromo.setVisibility(View.GONE);
        }
        if (!plan.available) {
            btnUpgrade.setEnabled(false);
            btnUpgrade.setAlpha(0.25f);
            btnUpgrade.setText(getString(2131952376));
            // Returning here leaves the description untouched, since it is only set for an
            // available plan.
            return;
        }
        btnUpgrade.setEnabled(true);
        btnUpgrade.setAlpha(1.0f);
        btnUpgrade.setText(getString(2131952374));
        // Mode 1 makes the click log the plain Premium event.
        btnUpgrade.setOnClickListener(new PlanClickListener(this, plan, 1));
        tvDescription.setText(getString(2131952257));
    }

    /**
     * Does the same as bindPremiumPlan for the Premium Plus card, with three differences: the
     * divider and second title are shown, the description is set whether or not the plan is
     * available, and the features header gets a coloured span.
     */
    public final void bindPremiumPlusPlan(PlanState plan) {
        TextView tvPromo = premiumPlusContainer.findViewById(2131362680);
        View divider = premiumPlusContainer.findViewById(2131362339);
        TextView btnUpgrade = premiumPlusContainer.findViewById(2131363151);
        TextView tvTitle2 = premiumPlusContainer.findViewById(2131363069);
        TextView tvDescription = premiumPlusContainer.findViewById(2131362090);
        TextView tvFeaturesHeader = premiumPlusContainer.findViewById(2131362951);
        premiumPlusContainer.findViewById(2131362340);
        TextView tvFeatures = premiumPlusContainer.findViewById(2131363138);
        highlightSelectedFeatures(premiumPlusContainer);
        updatePlanLabel(premiumPlusContainer);
        divider.setVisibility(View.VISIBLE);
        tvTitle2.setVisibility(View.VISIBLE);
        if (plan.available) {
            String promoMsg = ((RemoteConfig) DispatchHolder.getInstance().value).getString("premium_plus_sale_message");
            String name = plan.product.getOneTimePurchaseOfferDetails().getFormattedPrice();
            String promoText = getString(2131952260, name) + " " + promoMsg;
            tvPromo.setText(promoText);
            tvPromo.setVisibility(View.VISIBLE);
        } else {
            tvPromo.setVisibility(View.GONE);
        }
        if (!plan.available) {
            btnUpgrade.setEnabled(false);
            btnUpgrade.setAlpha(0.25f);
            btnUpgrade.setText(getString(2131952376));
        } else {
            btnUpgrade.setEnabled(true);
            btnUpgrade.setAlpha(1.0f);
            btnUpgrade.setText(getString(2131952374));
            // Mode 0 makes the click log the Premium Plus event.
            btnUpgrade.setOnClickListener(new PlanClickListener(this, plan, 0));
        }
        tvDescription.setText(getString(2131952258));
        String featuresText = getString(2131952244);
        SpannableString spannableString = new SpannableString(featuresText);
        int backtrackitYellow = getContext().getColor(2131100596);
        // Colours characters 8 to 11, since the end index 12 is exclusive. The header string must
        // therefore have at least 12 characters, or setSpan throws.
        spannableString.setSpan(new ForegroundColorSpan(backtrackitYellow), 8, 12, 0);
        tvFeaturesHeader.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    /**
     * Shows msg on a red snackbar whose Continue action runs the same close logic as the continue
     * button.
     */
    public final void showSnackbar(String msg) {
        ListAdapter snackbarHandle = ListAdapter.make(rootView, msg);
        int colorRed = rootView.getContext().getColor(2131099834);
        ViewGroup snackbarView = snackbarHandle.view;
        snackbarView.setBackgroundColor(colorRed);
        // Mode 0 still ends in onCloseClicked.
        CloseClickListener continueClickListener = new CloseClickListener(this, 0);
        SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) snackbarView.getChildAt(0);
        Button snackbarAction = snackbarContentLayout.getActionView();
        if (!TextUtils.isEmpty("Continue")) {
            snackbarHandle.hasAction = true;
            snackbarAction.setVisibility(View.VISIBLE);
            snackbarAction.setText("Continue");
            snackbarAction.setOnClickListener(new MultiClickListener(snackbarHandle, 9, continueClickListener));
        } else {
            snackbarAction.setVisibility(View.GONE);
            snackbarAction.setOnClickListener(null);
            snackbarHandle.hasAction = false;
        }
        snackbarAction = ((SnackbarContentLayout) snackbarView.getChildAt(0)).getActionView();
        // The action text is turned white after the action is set up, so it stays readable on the
        // red background.
        snackbarAction.setTextColor(Color.WHITE);
        snackbarHandle.show();
    }

    /**
     * Picks the continue label. Outside onboarding it is always Close. During onboarding it is
     * Continue once purchased, and otherwise the trial or free-user text, depending on the
     * force_premium_after_trial flag.
     */
    public final void updateContinueButton() {
        if (this.onboarding) {
            if (BacktrackitApp.instance.isPurchased()) {
                this.continueButton.setText("Continue");
            } else if (((RemoteConfig) DispatchHolder.getInstance().value).getBoolean("force_premium_after_trial")) {
                this.continueButton.setText("Start 7-days free trial");
            } else {
                this.continueButton.setText("Continue as Free User");
            }
        } else {
            this.continueButton.setText("Close");
        }
    }

    /**
     * Names the current splitter mode on a card. Mode 2 adds a bass suffix, mode 4 a drums suffix,
     * mode 6 uses a separate string, and any other value shows the base name.
     */
    public final void updatePlanLabel(ViewGroup viewGroup) {
        // Once detached there is no context, and both the prefs lookup and getString need one.
        if (getContext() == null) {
            return;
        }
        TextView tvPlan = viewGroup.findViewById(2131362998);
        // Cards without this label are skipped.
        if (tvPlan == null) {
            return;
        }
        int splitterMode = PrefsHolder.getInstance(getContext()).getSplitterMode();
        String planName;
        if (splitterMode != 2) {
            if (splitterMode != 4) {
                if (splitterMode != 6) {
                    planName = getString(2131952345);
                } else {
                    planName = getString(2131951971);
                }
            } else {
                planName = getString(2131952345) + " (Drums remover)";
            }
        } else {
            planName = getString(2131952345) + " (Bass remover)";
        }
        tvPlan.setText(planName);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        DispatchHolder.getInstance().fetch();
        Bundle args = getArguments();
        // Without arguments the defaults stay: not onboarding, no source and no forced trial.
        if (args != null) {
            this.onboarding = args.getBoolean("isInOnboarding", false);
            this.fromSource = args.getString("from");
            this.forceTrial = args.getBoolean("force", false);
        }
        // Any failure here, such as the billing helper not being set up, loses only the analytics
        // event and does not stop the page opening.
        try {
            TrackSplitterBilling instance = TrackSplitterBilling.getInstance(getContext());
            BillingClient billingClient = (BillingClient) instance.lastPurchaseKey;
            boolean b = billingClient.isReady();
            HashMap<String, String> hashMap = new HashMap<>();
            String fromSource = this.fromSource;
            if (fromSource != null) {
                hashMap.put("from", fromSource);
            }
            // Records whether the billing client was connected when the page opened.
            hashMap.put("isBillingReady", String.valueOf(b));
            Analytics.logEventWithProperties(getContext(), "Open Premium Page", hashMap);
        } catch (Exception e) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        ViewGroup root = (ViewGroup) inflater.inflate(2131558558, viewGroup, false);
        this.loadingView = root.findViewById(2131362685);
        this.premiumContainer = root.findViewById(2131362670);
        this.premiumPlusContainer = root.findViewById(2131362671);
        this.rootView = root.findViewById(2131362693);
        this.continueButton = root.findViewById(2131361950);
        updateContinueButton();
        // Mode 1 routes the tap to onCloseClicked.
        this.continueButton.setOnClickListener(new CloseClickListener(this, 1));
        ImageView tracksImage = root.findViewById(2131362277);
        RequestOptions options = (RequestOptions) new RequestOptions().centerCrop();
        Glide.with(this).load(R.drawable.premium_promo).apply(options).into(tracksImage);
        TextView tvHeader = root.findViewById(2131363021);
        SpannableString header = new SpannableString("BACKTRACKIT");
        int backtrackitYellow = getContext().getColor(2131100598);
        // The header is 11 letters long, so characters 8 to 10, its last three letters, take the
        // colour.
        header.setSpan(new ForegroundColorSpan(backtrackitYellow), 8, 11, 0);
        TextView.BufferType type = TextView.BufferType.SPANNABLE;
        tvHeader.setText(header, type);
        ScrollView scrollView = root.findViewById(2131362763);
        ViewTreeObserver viewTreeObserver = scrollView.getViewTreeObserver();
        ParallaxScrollListener parallaxListener = new ParallaxScrollListener(tracksImage, scrollView);
        viewTreeObserver.addOnScrollChangedListener(parallaxListener);
        this.parallaxScrollListener = parallaxListener;
        ViewPager pager = root.findViewById(2131363189);
        CircleIndicator circleIndicator = root.findViewById(2131362310);
        // These six fixed reviews become the pager's pages, in this order.
        Review[] reviewArray = new Review[]{Review.reviewLoveThisApp, Review.reviewAmazingTracks, Review.reviewLongTimeUser, Review.reviewSimpleToUse, Review.reviewBestApp, Review.reviewAwesomeApp};
        Context context = getContext();
        ReviewPagerAdapter reviewPagerAdapter = new ReviewPagerAdapter();
        reviewPagerAdapter.reviews = reviewArray;
        // The adapter inflates its pages with this inflater.
        reviewPagerAdapter.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        pager.setAdapter(reviewPagerAdapter);
        // Gap between pages: 16 dp converted to pixels for the current screen.
        pager.setPageMargin((int) MessageHelper.dpToPx(16.0f, getContext()));
        // The indicator dots follow the pager's page count and position.
        circleIndicator.setViewPager(pager);
        this.bottomImage = root.findViewById(2131362967);
        // The forced-trial check comes first, so a page that is both forced and onboarding uses
        // this branch. It hides the continue button, the bottom image and two other views.
        if (this.forceTrial) {
            root.findViewById(2131362248).setVisibility(View.GONE);
            this.bottomImage.setVisibility(View.GONE);
            this.continueButton.setVisibility(View.GONE);
            root.findViewById(2131363201).setVisibility(View.GONE);
        } else if (this.onboarding) {
            root.findViewById(2131363021).setVisibility(View.GONE);
            root.findViewById(2131362386).setVisibility(View.GONE);
            root.findViewById(2131361931).setVisibility(View.GONE);
            root.findViewById(2131362248).setVisibility(View.GONE);
        } else {
            root.findViewById(2131362248).setVisibility(View.GONE);
            Handler delayHandler = this.delayHandler;
            MainThreadTask task = new MainThreadTask(this, 7, root);
            delayHandler.postDelayed(task, 4000L);
        }
        // A failure while styling this line is swallowed, and the layout's own text stays.
        try {
            TextView tvPremiumOnly = root.findViewById(2131362946);
            if (this.forceTrial) {
                int errorRed = getContext().getColor(2131099834);
                tvPremiumOnly.setTextColor(errorRed);
                tvPremiumOnly.setText("7-days trial ended.");
            } else {
                int font = 2131296259;
                Typeface fontFile = FontResolver.getFont(getContext(), font);
                Typeface investFont = Typeface.create(fontFile, 0);
                SpannableString investText = new SpannableString("Invest in your skills.");
                // The typeface spans are added only on API 28 and later, while the colour spans
                // apply on every version.
                if (Build.VERSION.SDK_INT >= 28) {
                    investText.setSpan(CustomTypefaceSpan.createSpan(investFont), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    investText.setSpan(CustomTypefaceSpan.createSpan(investFont), 15, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                int errorRed = getContext().getColor(2131099834);
                investText.setSpan(new ForegroundColorSpan(errorRed), 0, 6, 0);
                investText.setSpan(new ForegroundColorSpan(Color.WHITE), 15, 21, 0);
                tvPremiumOnly.setText(investText, type);
            }
        } catch (Exception e) {
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the purchase listener that queryProducts installed on the billing helper.
        TrackSplitterBilling.getInstance(getContext()).purchaseKey = null;
        // Drops the pending delayed task so it never runs against a destroyed view.
        this.delayHandler.removeCallbacksAndMessages(null);
        // The listener was added before the view was attached, so it now sits on the window's
        // observer; the scroll view, already detached here, would hand out a new empty one.
        if (this.parallaxScrollListener != null) {
            ViewTreeObserver observer = requireActivity().getWindow().getDecorView().getViewTreeObserver();
            // ViewTreeObserver throws when a dead observer is used, hence the isAlive check.
            if (observer.isAlive()) {
                observer.removeOnScrollChangedListener(this.parallaxScrollListener);
            }
        }
        this.parallaxScrollListener = null;
    }

    /**
     * Products are queried here and not in onCreate, because queryProducts uses loadingView, which
     * exists only after onCreateView.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.queryProducts(true);
    }

    /**
     * Adds a row for a label and check icon found by resource name, but only when both exist and
     * are visible. The row is marked checked when its text matches a selected feature.
     */
    public final void addFeatureRowIfMatch(ArrayList<FeatureRow> rows, ViewGroup plansContainer, String textName, String iconName, HashSet<String> selectedFeatures, int featureIndex) {
        // getIdentifier returns 0 when no id has that name, so rows missing from this layout are
        // skipped.
        int textIdentifier = getResources().getIdentifier(textName, "id", getContext().getPackageName());
        int iconIdentifier = getResources().getIdentifier(iconName, "id", getContext().getPackageName());
        if (textIdentifier != 0 && iconIdentifier != 0) {
            TextView label = plansContainer.findViewById(textIdentifier);
            ImageView icon = plansContainer.findViewById(iconIdentifier);
            // Visibility 0 is VISIBLE. Hidden or gone rows stay out of the list and so out of the
            // chain.
            if (label != null && icon != null && label.getVisibility() == 0 && icon.getVisibility() == 0) {
                String text = null;
                if (label.getText() != null) {
                    text = label.getText().toString();
                }
                boolean matches = false;
                // With no selected features, the row is still added, just unchecked.
                if (text != null && !selectedFeatures.isEmpty()) {
                    String lowerText = text.toLowerCase();
                    for (String feature : selectedFeatures) {
                        String lowerFeature = feature.toLowerCase();
                        // Matching ignores case and works in either direction. The label "BPM"
                        // matches "BPM & Key control" because the feature contains it. An empty
                        // label is contained in every feature, so it always matches.
                        if (lowerText.equals(lowerFeature) || lowerText.contains(lowerFeature) || lowerFeature.contains(lowerText)) {
                            matches = true;
                            break;
                        }
                    }
                }
                // The row is added whether or not it matches, and checked only records the result.
                FeatureRow row = new FeatureRow();
                row.label = label;
                row.icon = icon;
                row.checked = matches;
                row.index = featureIndex;
                rows.add(row);
            }
        }
    }

    /**
     * Opens MainActivity and finishes the host activity, so Back does not return to this page.
     */
    public final void openMainActivity() {
        this.startActivity(new Intent(this.getActivity(), MainActivity.class));
        this.getActivity().finish();
    }

    /**
     * Logs eventName, with the source screen attached when one was given.
     */
    public final void trackEvent(String eventName) {
        HashMap<String, String> hashMap = new HashMap<>();
        String from = this.fromSource;
        if (from != null) {
            hashMap.put("from", from);
        }
        Analytics.logEventWithProperties(getContext(), eventName, hashMap);
    }

    /**
     * Maps a stored selection name, compared against localized strings, to the feature label texts
     * it covers. An unknown name gives an empty list. The map is rebuilt on each call, so the keys
     * follow the current locale; for example, two different keys both map to the same three
     * catalogue texts.
     */
    public final List featuresFor(String featureName) {
        HashMap<String, List<String>> featureMap = new HashMap<>();
        featureMap.put(getString(2131951679), Arrays.asList(new String[]{"Original backing tracks catalogue", "Unlimited access to the original backing tracks catalogue", "New tracks added every week"}));
        featureMap.put(getString(2131951984), Arrays.asList(new String[]{"Original backing tracks catalogue", "Unlimited access to the original backing tracks catalogue", "New tracks added every week"}));
        featureMap.put(getString(2131952344), Collections.singletonList("Stem separation"));
        featureMap.put(getString(2131952289), Collections.singletonList("Scales & Chords"));
        featureMap.put(getString(2131952355), Collections.singletonList("BPM & Key control"));
        featureMap.put(getString(2131951973), Collections.singletonList("BPM & Key control"));
        featureMap.put(getString(2131951841), Collections.singletonList("Custom EQ presets"));
        featureMap.put(getString(2131951717), Collections.singletonList("Chords looper"));
        featureMap.put(getString(2131951971), Collections.singletonList("Stem separation"));
        featureMap.put(getString(2131952328), Collections.singletonList("Singing Exercises"));
        return featureMap.getOrDefault(featureName, Collections.emptyList());
    }

    /**
     * Onboarding is checked before forced trial, and both of those open MainActivity. The in-app
     * page just goes back to the previous screen.
     */
    public final void onCloseClicked() {
        if (this.onboarding) {
            Analytics.logEvent(this.getContext(), "Onboarding finish clicked");
            this.openMainActivity();
        } else if (this.forceTrial) {
            Analytics.logEvent(this.getContext(), "Trial force close button clicked");
            this.openMainActivity();
        } else {
            Analytics.logEvent(this.getContext(), "Closed Premium page");
            this.getActivity().onBackPressed();
        }
    }

    /**
     * Shows the loading view, installs purchaseListener on the billing helper, and asks the
     * billing client for two in-app products. The answer goes to a ProxyRetentionCallback that
     * carries the flag.
     */
    public final void queryProducts(boolean proxyRetention) {
        this.loadingView.setVisibility(View.VISIBLE);
        TrackSplitterBilling instance = TrackSplitterBilling.getInstance(getContext());
        // Purchase updates reach this page through purchaseKey until onDestroyView clears it.
        instance.purchaseKey = this.purchaseListener;
        TrackSplitterBilling instance2 = TrackSplitterBilling.getInstance(getContext());
        ProxyRetentionCallback cb = new ProxyRetentionCallback(this, proxyRetention);

        QueryBuilder premiumBuilder = new QueryBuilder(1);
        premiumBuilder.productId = "119";
        premiumBuilder.productType = "inapp";
        QueryProductDetailsParams.Product premiumQuery = premiumBuilder.build();

        QueryBuilder premiumPlusBuilder = new QueryBuilder(1);
        premiumPlusBuilder.productId = "120";
        premiumPlusBuilder.productType = "inapp";
        QueryProductDetailsParams.Product premiumPlusQuery = premiumPlusBuilder.build();

        // Both products go into one request, so a single callback receives both sets of details.
        ProductRequest subscriptionQuery = ProductRequestFactory.of(premiumQuery, premiumPlusQuery);
        PresenterDispatcher dispatcher = new PresenterDispatcher(13, false);
        dispatcher.setProductList(subscriptionQuery);
        ExportSubscriber params = new ExportSubscriber(dispatcher);
        ((BillingClient) instance2.lastPurchaseKey).queryProductDetailsAsync(params, cb);
    }

    /**
     * Reads the comma-separated selectedFeatures preference and turns the chosen names into
     * feature texts. It then rebuilds the feature list in root as a chain of the visible rows, in
     * sorted order.
     */
    public final void highlightSelectedFeatures(final ViewGroup root) {
        try {
            if (getContext() == null) {
                return;
            }
            String selected = ((SharedPreferences) PrefsHolder.getInstance(this.getContext()).prefs).getString("selectedFeatures", "");
            if (selected == null || selected.isEmpty()) {
                return;
            }
            // For example, " Chords, Scales ,," gives {"Chords", "Scales"}. Blank parts are
            // dropped, the rest are trimmed, and the set merges duplicates.
            String[] parts = selected.split(",");
            HashSet<String> selectedNames = new HashSet<>();
            for (String part : parts) {
                if (part != null && !part.trim().isEmpty()) {
                    selectedNames.add(part.trim());
                }
            }
            // Highlighting is only applied when at most two features were picked
            if (selectedNames.size() > 2) {
                return;
            }
            HashSet<String> matchingFeatures = new HashSet<>();
            for (String name : selectedNames) {
                // Names with no mapping add nothing, so the result can be empty, leaving every row
                // unchecked.
                matchingFeatures.addAll(this.featuresFor(name));
            }
            ViewGroup featuresContainer = (ViewGroup) root.findViewById(2131362377);
            if (featuresContainer == null) {
                return;
            }
            ArrayList<FeatureRow> rows = new ArrayList<>();
            // The last argument becomes the row's index, and the track splitter row gets -1.
            this.addFeatureRowIfMatch(rows, featuresContainer, "tv_0", "iv_check_0", matchingFeatures, 0);
            this.addFeatureRowIfMatch(rows, featuresContainer, "tv_1", "iv_check_1", matchingFeatures, 1);
            this.addFeatureRowIfMatch(rows, featuresContainer, "tv_3", "iv_check_3", matchingFeatures, 2);
            this.addFeatureRowIfMatch(rows, featuresContainer, "tv_4", "iv_check_4", matchingFeatures, 3);
            this.addFeatureRowIfMatch(rows, featuresContainer, "tv_5", "iv_check_5", matchingFeatures, 4);
            this.addFeatureRowIfMatch(rows, featuresContainer, "tv_6", "iv_check_6", matchingFeatures, 5);
            this.addFeatureRowIfMatch(rows, featuresContainer, "tv_7", "iv_check_7", matchingFeatures, 6);
            this.addFeatureRowIfMatch(rows, featuresContainer, "tv_eq", "iv_check_eq", matchingFeatures, 7);
            this.addFeatureRowIfMatch(rows, featuresContainer, "tv_8", "iv_check_8", matchingFeatures, 8);
            this.addFeatureRowIfMatch(rows, featuresContainer, "tv_export", "iv_check_export", matchingFeatures, 8);
            this.addFeatureRowIfMatch(rows, featuresContainer, "tv_track_splitter", "iv_check_track_splitter", matchingFeatures, -1);
            // Rows are sorted with SortComparator mode 6 before arranging, so the sorted order,
            // not the call order, sets the vertical order.
            Collections.sort(rows, new SortComparator(6));
            this.arrangeFeatureRows(featuresContainer, rows);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
