/*
 * Fills one recycled RecyclerView row from a ChatEvent.BelleVo. Each of two image views gets a
 * request built with h_2.a_2 and passed to b_2 when its URL is set, or a placeholder resource when
 * the URL is null. The row then gets two activated views, the title text and a picture whose
 * image, background and tint all come from belleVo.picture.
 */
package app.gallery;

import androidx.core.content.ContextCompat;

import af.h_2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.event.ChatEvent;

import app.databinding5.FrameWithContentBinding;

import ke.b_2;

public class MessageBuilder extends RecyclerView.ViewHolder {

    public final FrameWithContentBinding binding;

    public MessageBuilder(View itemView) {
        super(itemView);
        binding = FrameWithContentBinding.bind(itemView);
    }

    public void bindBelleVo(ChatEvent.BelleVo belleVo) {
        Context context;
        h_2.a_2 requestBuilder;
        h_2 imageRequest;
        if(belleVo.memberPictureUrl != null) {
            context = binding.contentBinding.body.getContext();
            requestBuilder = new h_2.a_2(context);
            // The URL goes straight into field c_4; l0 then sets the target view and f yields the
            // h_2 handed on.
            requestBuilder.c_4 = belleVo.memberPictureUrl;
            imageRequest = requestBuilder
                    .l0(binding.contentBinding.body)
                    .f();
            b_2.c(context).b(imageRequest);
        } else {
            // Setting the placeholder here keeps a recycled holder from showing the previous row's
            // picture in this view.
            binding.contentBinding.body.setImageResource(belleVo.memberPicturePlaceholder);
        }

        if(belleVo.memberMePictureUrl != null) {
            context = binding.contentBinding.bodySmallStrong.getContext();
            requestBuilder = new h_2.a_2(context);
            requestBuilder.c_4 = belleVo.memberMePictureUrl;
            imageRequest = requestBuilder
                    .l0(binding.contentBinding.bodySmallStrong)
                    .f();
            b_2.c(context).b(imageRequest);
        } else {
            binding.contentBinding.bodySmallStrong.setImageResource(belleVo.memberMePicturePlaceholder);
        }
        binding.contentBinding.bodyStrong.setActivated(true);
        binding.contentBinding.bodySmall.setActivated(true);
        binding.contentBinding.subhead.setText(belleVo.title);
        binding.contentBinding.headline.setBackgroundResource(belleVo.picture.background);
        binding.contentBinding.headline.setImageResource(belleVo.picture.image);
        // The tint resource becomes a color int through ContextCompat and is wrapped in a
        // single-state ColorStateList, since setImageTintList takes a list rather than a color.
        binding.contentBinding.headline.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(itemView.getContext(), belleVo.picture.tint)));
    }
}
