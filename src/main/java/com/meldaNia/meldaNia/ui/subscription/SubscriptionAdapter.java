/*
 * Binds each SubscriptionConfig to a plan card: its texts and prices, two images loaded by URL
 * with Glide, and a separate style for the card whose id is 3. Tapping a card marks it selected
 * and swaps in the pressed icon. It also reports id + 1 to the hosting activity through
 * FillEditText and stores position + 1 as sub_index in the "bill_sub" preferences, which
 * SubscriptionActivity reads when a buy button is pressed.
 */
package com.meldaNia.meldaNia.ui.subscription;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.bumptech.glide.Glide;
import com.meldaNia.R;

import java.util.List;

public class SubscriptionAdapter extends RecyclerView.Adapter<SubscriptionAdapter.ViewHolder> {
    /**
     * The start value 4 matches no row unless the list has five or more cards, so nothing is
     * selected before the first tap.
     */
    int selected_position = 4;
    AppCompatActivity appCompatActivity;
    LayoutInflater inflater;
    Context context;
    /**
     * Replaced by SubscriptionActivity.applySubsConfig, which then calls notifyDataSetChanged.
     */
    public List<SubscriptionConfig> subs;
    private FillEditText fillEditTextCallback;

    List<SkuDetails> skuDetailsList;
    BillingClient billingClient;

    public SubscriptionAdapter(Context context, List<SubscriptionConfig> subs) {
        this.subs = subs;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public SubscriptionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_subscription_bill, parent, false);
        return new SubscriptionAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SubscriptionAdapter.ViewHolder holder, int position) {
        holder.itemView.setSelected(selected_position == position);

        // The callback is taken from the context, so the host must implement FillEditText for taps
        // to be reported; SubscriptionActivity does.
        if(context instanceof FillEditText) fillEditTextCallback = (FillEditText) context;

        final SubscriptionConfig configSub = subs.get(position);

        //отображаем время в дней и его месяц и года
        holder.dayOne.setText(configSub.durationTextOne);
        holder.dayTwo.setText(configSub.durationTextTwo);

        //дни + цена + скидка
        holder.months.setText(configSub.monthsTextOne);
        holder.priceOne.setText(configSub.priceMonth);
        holder.priceTwo.setText(configSub.priceDay);
        holder.discountText.setText(configSub.discount);
        // The badge and price background are reset on every bind because a recycled holder may
        // still carry the id-3 styling.
        holder.discountRed.setVisibility(View.VISIBLE);
        holder.priceMonth.setBackgroundResource(R.drawable.orange_grad);

        //холдеры подписки
        Glide.with(context).load(configSub.backgroundImg).into(holder.backgroundImage);
        Glide.with(context).load(configSub.pointBtn).into(holder.pointBtn);


        // Card id 3 gets a highlighted background, white text, a blue price background and no
        // discount badge.
        if (configSub.id == 3) {
            holder.container.setBackgroundResource(R.color.rate_icon_color);
            holder.discountRed.setVisibility(View.GONE);
            holder.discountText.setVisibility(View.GONE);

            //цвет шрифта
            holder.dayOne.setTextColor(Color.parseColor("#FFFFFF"));
            holder.priceOne.setTextColor(Color.parseColor("#FFFFFF"));

            //цвет Цена
            holder.priceMonth.setBackgroundResource(R.drawable.blue_gradient_btn);
        }
        else {
            holder.discountRed.setVisibility(View.VISIBLE);
            holder.discountText.setVisibility(View.VISIBLE);

            //цвет шрифта
            holder.dayOne.setTextColor(Color.parseColor("#000000"));
            holder.priceOne.setTextColor(Color.parseColor("#000000"));
        }

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.itemView.getContext();
                // Rebinds the previously selected row, which reloads its unpressed icon. The
                // tapped row is not rebound; its icon is swapped directly below.
                notifyItemChanged(selected_position);
                selected_position = holder.getLayoutPosition();

                Glide.with(context).load(configSub.pointBtnTrue).into(holder.pointBtn);
                fillEditTextCallback.fillEditText(configSub.id + 1);

                SharedPreferences sPref = context.getSharedPreferences("bill_sub", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sPref.edit();
                // Stores the position captured at bind time plus one, which the activity maps 1→0,
                // 2→2, 3→1. Example: tapping the first card writes 1, which selects SKU index 0.
                editor.putInt("sub_index", position + 1);
                editor.apply();
            }
        });
    }

    @Override
    public int getItemCount() {
        return subs.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout container;
        CardView cardView;
        TextView dayOne;
        TextView dayTwo;
        TextView months;
        ImageView pointBtn;
        ImageView backgroundImage;
        /**
         * A layout holding the price texts, not a text view. Its background is what each bind
         * restyles.
         */
        RelativeLayout priceMonth;
        TextView priceOne;
        TextView priceTwo;
        ImageView discountRed;
        TextView discountText;

        ViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.container_bill);
            cardView = view.findViewById(R.id.cardview_bill);
            dayOne = view.findViewById(R.id.time_text);
            dayTwo = view.findViewById(R.id.time_day_text);
            pointBtn = view.findViewById(R.id.point);
            months = view.findViewById(R.id.main_months);
            backgroundImage = view.findViewById(R.id.backgrond_sub);
            priceMonth = view.findViewById(R.id.center_bill);
            priceOne = view.findViewById(R.id.bill_text);
            priceTwo = view.findViewById(R.id.bill_day_text);
            discountRed = view.findViewById(R.id.red_img);
            discountText = view.findViewById(R.id.discount_text);
        }
    }
}
