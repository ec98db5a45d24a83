/*
 * Adapts a list of RVBean to RecyclerView rows. Each row view is inflated once through data
 * binding and kept in its holder, and it is rebound with the bean at the given position when
 * reused. The list is kept by reference, so changes the caller makes to it show only after the
 * adapter is notified.
 */
package com.solvirel.tehui.bean;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.solvirel.tehui.R;
import com.solvirel.tehui.databinding.RvItemBinding;

import java.util.List;

/**
 * The Home grid's adapter: one rv_item row for each product, bound through RvItemBinding.
 */
public class RVAdapter extends RecyclerView.Adapter<RVAdapter.VH> {
   /**
    * Shared with the caller as passed; its size is the item count.
    */
   private List<RVBean> rvBeans;
   private Context context;
   public RVAdapter(Context context, List<RVBean> datas) {
      super();
      this.context = context;
      this.rvBeans = datas;
   }

   @Override
   public VH onCreateViewHolder(ViewGroup parent, int viewType) {
      // Not attached to the parent here, because RecyclerView adds the row view itself.
      RvItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.rv_item, parent, false);
      return new VH(binding);
   }

   @Override
   public void onBindViewHolder(VH holder, int position) {
      holder.binding.setItem(rvBeans.get(position));
      // Bound now, so the grid measures the row with its texts.
      holder.binding.executePendingBindings();
   }

   @Override
   public int getItemCount() {
      return rvBeans.size();
   }

   public static class VH extends RecyclerView.ViewHolder {
      /**
       * Kept so that binding a row sets its item without looking up views again.
       */
      final RvItemBinding binding;

      public VH(RvItemBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }
   }
}
