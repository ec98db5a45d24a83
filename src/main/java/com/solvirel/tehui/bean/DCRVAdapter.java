/*
 * Shows a list of RVBean items as dc_rv_item rows, filling each row's text, bound item and image,
 * and opening MyWebviewActivity when a row is tapped. The adapter keeps the caller's list
 * reference, so refreshDatas appends to that same list and then announces only the appended range.
 * Each position reports its own view type, so RecyclerView reuses a holder only for the position
 * it was made for.
 */
package com.solvirel.tehui.bean;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solvirel.tehui.R;
import com.solvirel.tehui.databinding.DcRvItemBinding;
import com.solvirel.tehui.ui.mywebview.MyWebviewActivity;

import java.util.List;

public class DCRVAdapter extends RecyclerView.Adapter<DCRVAdapter.VH> {
   private static final String TAG = "DemoStaggerdRecyclerView";
   /**
    * Assigned from the constructor argument, so refreshDatas changes the caller's list in place.
    */
   private List<RVBean> rvBeans;
   private Context context;
   public DCRVAdapter(Context context, List<RVBean> datas) {
      super();
      this.context = context;
      this.rvBeans = datas;
   }

   @Override
   public VH onCreateViewHolder(ViewGroup parent, int viewType) {
      // attachToRoot is false because RecyclerView attaches the row itself; the holder keeps only
      // the root view.
      ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dc_rv_item, parent,false);
      return new VH(binding.getRoot());
   }

   @Override
   public void onBindViewHolder(VH holder, final int position) {
      try {
         //获取binding
         DcRvItemBinding binding = DataBindingUtil.bind(holder.itemView);
         binding.rvTextView.setText(rvBeans.get(position).getText());
         binding.setItem(rvBeans.get(position));
         holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The intent carries nothing about the tapped item, so every row opens the activity
               // the same way.
               Intent intent = new Intent(context, MyWebviewActivity.class);
               intent.setAction(Intent.ACTION_VIEW);
               context.startActivity(intent);
            }
         });

         //------实现本地图片按缩放比例加载---------
         //1.获取图片的宽和高，但是不把图片加载到内存中
         BitmapFactory.Options options = new BitmapFactory.Options();
         // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight, giving the
         // file's pixel size without allocating a bitmap; Glide then loads at that size.
         options.inJustDecodeBounds = true;//不加载bitmap到内存中
         BitmapFactory.decodeFile(rvBeans.get(position).getUrl(), options);
         final int outHeight = options.outHeight;
         final int outWidth = options.outWidth;

         Log.i(TAG, "rvBeans.get(position).getUrl()" + rvBeans.get(position).getUrl());

         //使用glide来加载图片
         Glide.with(context).load(rvBeans.get(position).getUrl())
            .override(outWidth, outHeight)
            .into(binding.rvImageView);
      } catch (Exception e) {
         // A failure while binding is logged and the row is left as it was, so other rows still
         // bind.
         Log.e(TAG, ">>>>>>onbindViewHolder error: " + e.getMessage(), e);
      }
   }


   @Override
   public int getItemCount() {
      return rvBeans.size();
   }

   public class VH extends RecyclerView.ViewHolder {
      public VH(View v) {
         super(v);
      }
   }

   //刷新数据,并且通知RecyclerView刷新数据
   public void refreshDatas(List<RVBean> list) {
      if (list != null && list.size() > 0) {
         // New items go after the current end, so the first inserted index is the old size.
         int positionStart = rvBeans.size();
         int added = 0;
         for (RVBean rvBean : list) {
            boolean duplicate = false;
            // Each candidate is compared with equals against the whole current list, including
            // items appended earlier in this call. For example, incoming [A, B, A] with A and B
            // new adds 2.
            for (RVBean existing : rvBeans) {
               if (existing.equals(rvBean)) {
                  duplicate = true;
                  break;
               }
            }
            if (!duplicate) {
               added++;
               rvBeans.add(rvBean);
            }
         }
         Log.i(TAG, ">>>>>>pc->" + added);
         if (added > 0) {
            // For example, 5 existing items plus 2 new ones gives notifyItemRangeInserted(5, 2).
            // Null, empty or all-duplicate input notifies nothing.
            notifyItemRangeInserted(positionStart, added);
         }
      }
   }

   /**
    * 返回position作为视图类型
    */
   @Override
   public int getItemViewType(int position) {
      // Using the position as the view type keeps one position's holder from being handed to
      // another.
      return position;
   }
}
