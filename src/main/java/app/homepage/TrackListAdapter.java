/*
 * Shows a mixed list of tracks, loops, playlists, headers and filter rows in a RecyclerView,
 * keeping the full list in items and the rows actually displayed in visibleItems. Every position
 * the recycler passes in indexes visibleItems, and the filtering methods rebuild it from items and
 * then call notifyDataSetChanged. getItemViewType maps each element's runtime class to an integer,
 * onCreateViewHolder builds and wires a holder for that integer, and onBindViewHolder hands the
 * element to the holder's bind. loadTracks runs a LoopSaveTask through an RxJava scheduler, and a
 * TrackLoadObserver that points back to this adapter receives the result.
 */
package app.homepage;

import analytics.MessageHelper;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.internal.measurement.N_2;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.objects.BackingTrack;
import com.zallatix.backtrackit.objects.BackingTrackFilter;
import com.zallatix.backtrackit.objects.BannerItem;
import com.zallatix.backtrackit.objects.ChordListItem;
import com.zallatix.backtrackit.objects.InteractiveDrumTrack;
import com.zallatix.backtrackit.objects.ItemGroup;
import com.zallatix.backtrackit.objects.Loop;
import com.zallatix.backtrackit.objects.LoopItem;
import com.zallatix.backtrackit.objects.PlaceholderTrack;
import com.zallatix.backtrackit.objects.Playlist;
import com.zallatix.backtrackit.objects.RejectAllFilter;
import com.zallatix.backtrackit.objects.SongFile;
import com.zallatix.backtrackit.objects.StyledText;
import com.zallatix.backtrackit.objects.TitleItem;
import com.zallatix.backtrackit.objects.TrackExportItem;
import com.zallatix.backtrackit.objects.TrackItem;
import com.zallatix.backtrackit.splittrack.SplitTrackResult;

import errors.Failures;

import app.ui.list.AlbumViewHolder;
import app.ui.list.BackingTrackViewHolder;
import app.ui.list.BaseViewHolder;
import app.ui.list.ChordViewHolder;
import app.ui.list.DetailViewHolder;
import app.ui.list.DrumTrackViewHolder;
import app.ui.list.EmptyFilter;
import app.ui.list.ErrorViewHolder;
import app.ui.list.LinkViewHolder;
import app.ui.list.ListItemViewHolder;
import app.ui.list.NativeAdViewHolder;
import app.ui.list.PlaylistHolder;
import app.ui.list.SongFileViewHolder;
import app.ui.list.TextFilter;
import app.ui.list.TextViewHolder;
import app.ui.list.TrackOrLoopViewHolder;

import app.media.TrackViewHolder;

import no.nordicsemi.android.support.v18.scanner.a_2;

import observers.TrackLoadObserver;

import observers.SchedulingObserver;


import schedulers.RxSchedulers;

import sources.CallableSource;

import app.support.AdHolder;

import tasks.LoopSaveTask;

import touch.ItemTouchAdapter;

import app.ui.PreviewActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements ItemTouchAdapter so drag gestures can reorder rows through onItemMove.
 */
public final class TrackListAdapter extends RecyclerView.Adapter implements ItemTouchAdapter
{
 /**
  * Always true, so every type 11 row created has its icon and info backgrounds cleared to
  * transparent.
  */
 public final boolean highlightRows = true;
 /**
  * Read only when a type 11 holder is created and copied into its selected field, so changing it
  * affects only rows created afterwards.
  */
 public boolean editable = true;
 /**
  * Holds the last text given to setFilterText; the filtering itself uses the argument, not this
  * field.
  */
 public String filterText = "";
 /**
  * setDownloadedOnly stores the opposite of the flag it receives here.
  */
 public boolean downloadedOnly = false;
 /**
  * Passed to most holders at creation. Types 12, 13, 16, 19, 21 and 22 do not receive it.
  */
 public final ItemListener listener;
 /**
  * The caller's own list object, not a copy, so insertTrack, addItem, onItemMove and
  * removePlaceholder also change the list the caller holds.
  */
 public List items;
 /**
  * The subset of items that the recycler shows. Its order follows items because every rebuild
  * walks items from the start.
  */
 public final ArrayList visibleItems;
 /**
  * visibleItems starts with every element of items, so with no filter applied a position means the
  * same element in both lists.
  */
 public TrackListAdapter(List lista,ItemListener listener2,int i)
  {
   items=lista;
   visibleItems=new ArrayList();
   visibleItems.addAll(items);
   listener=listener2;
  }
 @Override
 public final void onItemDismiss(int p1)
  {

  }
 @Override
 public final void onItemMove(int p1,int p2)
  {
   // Swaps the two entries in items and reports a move, so the recycler animates the two rows
   // instead of rebinding the whole list.
   Collections.swap(items,p1,p2);
   notifyItemMoved(p1,p2);
  }
 /**
  * Inserts one PlaceholderTrack carrying the track's id just after the last BackingTrackFilter
  * row, or at index 2 if there is no filter row. For example, with filter rows at 0 and 3 the
  * placeholder goes to index 4.
  */
 public final void insertTrack(final BackingTrack readTrack)
  {
   int MAX=items.size();
   int pind=2;
   // the placeholder goes right after the last filter row
   for (int i=0;i<MAX;++i)
    {
     // Returns at the first placeholder found, so there is at most one placeholder, whatever its
     // position.
     if(items.get(i) instanceof PlaceholderTrack)
      return;
     if (items.get(i) instanceof BackingTrackFilter)
      pind=i+1;
    };
   BackingTrack track=readTrack;
   String tid=track.trackID;
   PlaceholderTrack tra=new PlaceholderTrack();
   tra.trackId=tid;
   try
    {
     // Inserts only when the index is below both list sizes. A list of two rows with no filter row
     // (index 2) gets nothing, and so does a filtered visibleItems that is shorter than the index.
     // The same index goes into both lists, which match only while no filter is applied.
     if(pind<visibleItems.size()&&pind<items.size())
      {
       visibleItems.add(pind,tra);
       items.add(pind,tra);
       notifyItemInserted(pind);
      };
    }
   catch (Exception e)
    {
    };
  }
 /**
  * Appends to both lists without any notify call, so the recycler learns of the row only from a
  * later notify, such as the one at the end of setFilterText.
  */
 public final void addItem(TextFilter f)
  {
   visibleItems.add(f);
   items.add(f);
  }
 /**
  * Rebuilds visibleItems from items for a search string and redraws the whole list.
  */
 public final void setFilterText(final String f)
  {
   filterText=f;
   visibleItems.clear();
   // A null or empty string shows every element in its original order.
   if(TextUtils.isEmpty(f))
    {
     visibleItems.addAll(items);
    }
   else
    {
     // Lowercases the query once, so each element's filter method receives lowercase text.
     final String charString=f.toLowerCase();
     for(Object filteritem:items)
      {
       // Requires every element of items to be a TextFilter; any other object causes a
       // ClassCastException partway through the rebuild.
       TextFilter item=(TextFilter)filteritem;
       if(item.filter(charString))
        visibleItems.add(item);
      }
    };
   notifyDataSetChanged();
  }
 /**
  * Rebuilds visibleItems. With down true it shows everything. With down false it keeps only
  * BackingTrack and InteractiveDrumTrack entries whose files are found in the activity's files
  * directory, so headers, filter rows and every other type disappear.
  */
 public final void setDownloadedOnly(PreviewActivity activity,boolean down)
  {
   downloadedOnly=!down;
   visibleItems.clear();
   if(down)
    {
     visibleItems.addAll(items);
    }
   else
    {
     // Looked up once and reused for every downloaded check in the loop.
     File docsdir=activity.getFilesDir();
     for(Object filteritem:items)
      {
       TextFilter item=(TextFilter)filteritem;
       if(item instanceof BackingTrack)
        {
         BackingTrack bt=(BackingTrack)item;
         if(bt.isBackingTrackDownloaded(docsdir))
          visibleItems.add(item);
        }
       else if(item instanceof InteractiveDrumTrack)
        {
         InteractiveDrumTrack bt=(InteractiveDrumTrack)item;
         if(bt.isTrackDownloaded(docsdir))
          visibleItems.add(item);
        }
      }
    };
   notifyDataSetChanged();
  }
 /**
  * Removes the first PlaceholderTrack in items from both lists and reports the removal at its
  * index in items.
  */
 public final void removePlaceholder()
  {
   int MAX=items.size();
   for(int i=0;i<MAX;++i)
    {
     // Casts each element to TextFilter before the type check, so a non-TextFilter element before
     // the placeholder throws.
     TextFilter tex=(TextFilter)items.get(i);
     if(tex instanceof PlaceholderTrack)
      {
       visibleItems.remove(tex);
       items.remove(tex);
       notifyItemRemoved(i);
       // Stops at once: items is one shorter now, so continuing up to the old MAX would read past
       // the end.
       break;
      }
    }
  }
 @Override
 public final int getItemCount()
  {
   // Returns 0 rather than throwing when visibleItems is null.
   return visibleItems!=null?visibleItems.size():0;
  }
 /**
  * Checks are tried in order, so an element is given the first branch it matches. A TrackItem
  * supplies its own viewType field, which is the only way types 4, 9, 16, 19, 21 and 22 can arise.
  * Any other class gives -1.
  */
 @Override
 public final int getItemViewType(int position)
  {
   if(visibleItems.get(position) instanceof TrackItem)
    return ((TrackItem)visibleItems.get(position)).viewType;
   else if(visibleItems.get(position) instanceof StyledText)
    return 3;
   else if(visibleItems.get(position) instanceof BackingTrack)
    {
     // showAsRow is checked before showAsPlaylistRow, so a track with both flags gets 11, the same
     // stacked row used for SongFile. Only showAsPlaylistRow gives 27, and neither flag gives 5.
     BackingTrack bt=(BackingTrack)visibleItems.get(position);
     if(bt.showAsRow)
      return 11;
     else if(bt.showAsPlaylistRow)
      return 27;
     return 5;
    }
   else if(visibleItems.get(position) instanceof RejectAllFilter)
    return 6;
   else if(visibleItems.get(position) instanceof ChordListItem)
    return 7;
   else if(visibleItems.get(position) instanceof PlaceholderTrack)
    return 8;
   else if(visibleItems.get(position) instanceof ItemGroup)
    return 10;
   else if(visibleItems.get(position) instanceof SongFile)
    return 11;
   else if(visibleItems.get(position) instanceof TitleItem)
    return 12;
   else if(visibleItems.get(position) instanceof LoopItem)
    return 13;
   else if(visibleItems.get(position) instanceof Loop)
    return 14;
   else if(visibleItems.get(position) instanceof BackingTrackFilter)
    return 15;
   else if(visibleItems.get(position) instanceof BannerItem)
    return 17;
   else if(visibleItems.get(position) instanceof Playlist)
    return 18;
   else if(visibleItems.get(position) instanceof InteractiveDrumTrack)
    return 20;
   else if(visibleItems.get(position) instanceof TrackExportItem)
    return 23;
   else if(visibleItems.get(position) instanceof SplitTrackResult)
    return 24;
   else if(visibleItems.get(position) instanceof EmptyFilter)
    return 25;
   else if(visibleItems.get(position) instanceof Playlist)
    return 26;
   return -1;
  }
 /**
  * Rebinds the first BackingTrackFilter row, found by its index in items. Nothing happens when
  * items is null or has no filter row.
  */
 public final void refreshPlaying()
  {
   if(items==null)
    return;
   int MAX=items.size();
   for(int i=0;i<MAX;++i)
    {
     if((items.get(i)) instanceof BackingTrackFilter)
      {
       notifyItemChanged(i);
       break;
      };
    }
  }
 /**
  * Builds a LoopSaveTask over the given tracks and wraps it in a CallableSource. The source is
  * subscribed through a SchedulingObserver on the shared RxSchedulers scheduler. When the work
  * finishes, the TrackLoadObserver holds the adapter, tracks, activity and flag it needs to apply
  * the result.
  */
 public final void loadTracks(PreviewActivity activity,ArrayList tracks,boolean super_downloadedOnly)
  {
   LoopSaveTask task=new LoopSaveTask(this,1,tracks);
   CallableSource source=new CallableSource(2,task);
   io.reactivex.Scheduler scheduler=RxSchedulers.scheduler();
   // the observer hands the result back to this adapter
   TrackLoadObserver observer=new TrackLoadObserver();
   observer.adapter=this;
   observer.tracks=tracks;
   observer.activity=activity;
   observer.downloadedOnly=super_downloadedOnly;
   try
    {
     // A NullPointerException from subscribing is rethrown unchanged. Any other Throwable first
     // goes to Failures.throwIfFatal and, if that returns, is wrapped as the cause of a new
     // NullPointerException. Callers therefore only ever see a NullPointerException here.
     source.subscribe(new SchedulingObserver(observer,scheduler));
    }
   catch (NullPointerException e)
    {
     throw e;
    }
   catch (Throwable e)
    {
     Failures.throwIfFatal(e);
     NullPointerException npe=new NullPointerException("subscribeActual failed");
     npe.initCause(e);
     throw npe;
    }
  }
 @Override
 public void onBindViewHolder(RecyclerView.ViewHolder holder,int position)
  {
   BaseViewHolder vh= (BaseViewHolder)holder;
   // Records the bound position on the row view under positionTag. It is set again on each bind,
   // because one view is reused for different positions.
   vh.itemView.setTag(R.id.positionTag,position);
   // An out-of-range position or a null visibleItems gives null, and bind receives that null
   // instead of the adapter throwing.
   TextFilter itema=visibleItems!=null&&position>=0&&position<visibleItems.size()?(TextFilter)visibleItems.get(position):null;
   vh.bind(itema);
  }
 /**
  * Builds a holder for a view type from getItemViewType and stores its child views in the holder's
  * fields so bind does not look them up again. A type with no matching branch, such as -1, leaves
  * mHolder null.
  */
 @Override
 public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType)
  {
   View v=null;
   BaseViewHolder mHolder=null;
   ItemListener mItemListener=listener;
   // Type 4, reachable only through a TrackItem. The margin values from dpToPx are cut to int, so
   // any fractional part is dropped.
   if(viewType==4)
    {
     v=N_2.j(parent,R.layout.album_row_rect,parent,false);
     mHolder=new AlbumViewHolder(v);
     ((AlbumViewHolder)mHolder).listener=mItemListener;
     ((AlbumViewHolder)mHolder).title=(TextView)((mHolder.itemView).findViewById(R.id.title));
     ((AlbumViewHolder)mHolder).artwork=(ImageView)((mHolder.itemView).findViewById(R.id.icon));
     ((AlbumViewHolder)mHolder).trackCount=(TextView)((mHolder.itemView).findViewById(R.id.description));
     View info=(mHolder.itemView).findViewById(R.id.information);
     ((AlbumViewHolder)mHolder).container=info;
     ((AlbumViewHolder)mHolder).horizontalMargin=(int)MessageHelper.dpToPx(16.0f,info.getContext());
     ((AlbumViewHolder)mHolder).bottomMargin=(int)MessageHelper.dpToPx(1.0f,info.getContext());
     ((AlbumViewHolder)mHolder).topMargin=(int)MessageHelper.dpToPx(4.0f,info.getContext());
    }
   else if(viewType==3)
    {
     v=N_2.j(parent,R.layout.track_list_item,parent,false);
     mHolder=new TextViewHolder(v);
     TextView label=(TextView)((mHolder.itemView).findViewById(R.id.label));
     ((TextViewHolder)mHolder).label=label;
     ((TextViewHolder)mHolder).defaultTopPadding=(int)MessageHelper.dpToPx(36.0f,label.getContext());
     ((TextViewHolder)mHolder).defaultBottomPadding=(int)MessageHelper.dpToPx(10.0f,label.getContext());
     ((TextViewHolder)mHolder).defaultLeftPadding=(int)MessageHelper.dpToPx(12.0f,label.getContext());
     ((TextViewHolder)mHolder).typeface=label.getTypeface();
    }
   else if(viewType==5)
    {
     LayoutInflater inflater=LayoutInflater.from(parent.getContext());
     mHolder=new BackingTrackViewHolder(inflater,parent,mItemListener,R.layout.track_row_wrapped);
    }
   else if(viewType==6)
    {
     v=N_2.j(parent,R.layout.track_row_rect,parent,false);
     mHolder=new BackingTrackViewHolder(v);
     ((BackingTrackViewHolder)mHolder).titleView=(TextView)((mHolder.itemView).findViewById(R.id.tile_title_1));
     ((BackingTrackViewHolder)mHolder).descriptionView=(TextView)((mHolder.itemView).findViewById(R.id.tile_title_2));
     ((BackingTrackViewHolder)mHolder).keyView=(TextView)((mHolder.itemView).findViewById(R.id.tile_title_3));
     ((BackingTrackViewHolder)mHolder).coverView=(TextView)((mHolder.itemView).findViewById(R.id.tile_title_4));
     ((BackingTrackViewHolder)mHolder).progressView=(mHolder.itemView).findViewById(R.id.tile_image_1);
     ((BackingTrackViewHolder)mHolder).download_button=(mHolder.itemView).findViewById(R.id.tile_image_2);
     ((BackingTrackViewHolder)mHolder).thirdTileImage=(mHolder.itemView).findViewById(R.id.tile_image_3);
     ((BackingTrackViewHolder)mHolder).fourthTileImage=(mHolder.itemView).findViewById(R.id.tile_image_4);
     ((BackingTrackViewHolder)mHolder).playView=(mHolder.itemView).findViewById(R.id.tile_1);
     ((BackingTrackViewHolder)mHolder).actionIcon=(mHolder.itemView).findViewById(R.id.tile_2);
     ((BackingTrackViewHolder)mHolder).infoButton=(mHolder.itemView).findViewById(R.id.tile_3);
     ((BackingTrackViewHolder)mHolder).filesDir=(mHolder.itemView).findViewById(R.id.tile_4);
     // Square image side in pixels: the smaller of dpToPx(64) and a fifth of the screen width, cut
     // to int. For example, with a screen width of 1080 and dpToPx(64) giving 168, min(168, 216)
     // is 168.
     int pbs=(int)Math.min(MessageHelper.dpToPx(64.0f,((BackingTrackViewHolder)mHolder).titleView.getContext()),BacktrackitApp.instance.getScreenWidth()/5d);
     ((BackingTrackViewHolder)mHolder).progressView.getLayoutParams().width=pbs;
     ((BackingTrackViewHolder)mHolder).progressView.getLayoutParams().height=pbs;
     ((BackingTrackViewHolder)mHolder).download_button.getLayoutParams().width=pbs;
     ((BackingTrackViewHolder)mHolder).download_button.getLayoutParams().height=pbs;
     ((BackingTrackViewHolder)mHolder).thirdTileImage.getLayoutParams().width=pbs;
     ((BackingTrackViewHolder)mHolder).thirdTileImage.getLayoutParams().height=pbs;
     ((BackingTrackViewHolder)mHolder).fourthTileImage.getLayoutParams().width=pbs;
     ((BackingTrackViewHolder)mHolder).fourthTileImage.getLayoutParams().height=pbs;
     ((BackingTrackViewHolder)mHolder).listener=mItemListener;
    }
   else if(viewType==7)
    {
     v=N_2.j(parent,R.layout.track_row2,parent,false);
     mHolder=new ChordViewHolder(v,0);
     ((ChordViewHolder)mHolder).listener=mItemListener;
     TextView t0=(TextView)(((mHolder.itemView))).findViewById(R.id.chord1);
     TextView t1=(TextView)(((mHolder.itemView))).findViewById(R.id.chord2);
     TextView t2=(TextView)(((mHolder.itemView))).findViewById(R.id.chord3);
     TextView t3=(TextView)(((mHolder.itemView))).findViewById(R.id.chord4);
     TextView t4=(TextView)(((mHolder.itemView))).findViewById(R.id.chord5);
     TextView t5=(TextView)(((mHolder.itemView))).findViewById(R.id.chord6);
     TextView t6=(TextView)(((mHolder.itemView))).findViewById(R.id.chord7);
     TextView t7=(TextView)(((mHolder.itemView))).findViewById(R.id.chord8);
     TextView t8=(TextView)(((mHolder.itemView))).findViewById(R.id.chord9);
     TextView t9=(TextView)(((mHolder.itemView))).findViewById(R.id.chord10);
     TextView t10=(TextView)(((mHolder.itemView))).findViewById(R.id.chord11);
     TextView t11=(TextView)(((mHolder.itemView))).findViewById(R.id.chord12);
     ((ChordViewHolder)mHolder).chordViews=new TextView[]{t0,t1,t2,t3,t4,t5,t6,t7,t8,t9,t10,t11};
    }
   else if(viewType==8)
    {
     v=N_2.j(parent,R.layout.track_row2_small_rect,parent,false);
     mHolder=new ListItemViewHolder(v,3);
     ((ListItemViewHolder)mHolder).actionView=new a_2(6,mHolder);
     ((ListItemViewHolder)mHolder).item=(ProgressBar)((mHolder.itemView).findViewById(R.id.progress));
     ((ListItemViewHolder)mHolder).titleView=(TextView)((mHolder.itemView).findViewById(R.id.text_pending));
     ((ListItemViewHolder)mHolder).listener=mItemListener;
     ((ListItemViewHolder)mHolder).imageView=new Handler();
    }
   else if(viewType==9)
    {
     v=N_2.j(parent,R.layout.playlist_row_rect,parent,false);
     mHolder=new TrackViewHolder(v,1);
     ((TrackViewHolder)mHolder).callback=mItemListener;
     ((TrackViewHolder)mHolder).titleView=(TextView)((mHolder.itemView).findViewById(R.id.title));
     ((TrackViewHolder)mHolder).imageView=(ImageView)((mHolder.itemView).findViewById(R.id.icon));
     ((TrackViewHolder)mHolder).subtitleView=(TextView)((mHolder.itemView).findViewById(R.id.description));
     ((TrackViewHolder)mHolder).secondaryImageView=(mHolder.itemView).findViewById(R.id.information);
    }
   else if(viewType==10)
    {
     v=N_2.j(parent,R.layout.track_row_group,parent,false);
     mHolder=new LinkViewHolder(v);
     ((LinkViewHolder)mHolder).nameView=(TextView)((mHolder.itemView).findViewById(R.id.name));
     ((LinkViewHolder)mHolder).linkView=(TextView)((mHolder.itemView).findViewById(R.id.rightlink));
     ((LinkViewHolder)mHolder).listener=mItemListener;
    }
   else if(viewType==11)
    {
     LayoutInflater inflater=LayoutInflater.from(parent.getContext());
     boolean rowsEditable=editable;
     v=inflater.inflate(R.layout.track_row_stacked,parent,false);
     mHolder=new SongFileViewHolder(v);
     ((SongFileViewHolder)mHolder).listener=mItemListener;
     ((SongFileViewHolder)mHolder).title=(TextView)((mHolder.itemView).findViewById(R.id.text_title));
     ImageView icon=(ImageView)((mHolder.itemView).findViewById(R.id.icon));
     ((SongFileViewHolder)mHolder).albumArt=icon;
     ((SongFileViewHolder)mHolder).artistName=(TextView)((mHolder.itemView).findViewById(R.id.text_artist));
     ((SongFileViewHolder)mHolder).keyAndBpm=(TextView)((mHolder.itemView).findViewById(R.id.text_info));
     View info=(mHolder.itemView).findViewById(R.id.information);
     ((SongFileViewHolder)mHolder).rootView=info;
     CheckBox checkBox=(CheckBox)((mHolder.itemView).findViewById(R.id.checkbox));
     ((SongFileViewHolder)mHolder).checkBox=checkBox;
     ImageView actionIcon=(ImageView)((mHolder.itemView).findViewById(R.id.action_icon));
     ((SongFileViewHolder)mHolder).editIcon=actionIcon;
     ((SongFileViewHolder)mHolder).dragHandle=(ImageView)((mHolder.itemView).findViewById(R.id.icon_secondary));
     checkBox.setVisibility(View.GONE);
     actionIcon.setVisibility(View.VISIBLE);
     if(highlightRows)
      {
       icon.setBackgroundColor(0);
       info.setBackgroundColor(0);
      }
     ((SongFileViewHolder)mHolder).selected=rowsEditable;
    }
   else if(viewType==12)
    {
     v=N_2.j(parent,R.layout.track_text_header,parent,false);
     mHolder=new DetailViewHolder(v,0);
     ((DetailViewHolder)mHolder).contentView=(mHolder.itemView).findViewById(R.id.information);
    }
   else if(viewType==13)
    {
     LayoutInflater inflater=LayoutInflater.from(parent.getContext());
     mHolder=new NativeAdViewHolder(R.layout.track_row_native_ad,inflater,parent);
    }
   else if(viewType==14)
    {
     v=N_2.j(parent,R.layout.track_row_loop,parent,false);
     mHolder=new TrackOrLoopViewHolder(v,1);
     ((TrackOrLoopViewHolder)mHolder).secondaryItem=mItemListener;
     ((TrackOrLoopViewHolder)mHolder).titleView=(TextView)(mHolder.itemView).findViewById(R.id.text_loop_title);
     ((TrackOrLoopViewHolder)mHolder).artView=(ImageView)(mHolder.itemView).findViewById(R.id.icon);
     ((TrackOrLoopViewHolder)mHolder).keyView=(TextView)(mHolder.itemView).findViewById(R.id.text_key);
     ((TrackOrLoopViewHolder)mHolder).item=(TextView)(mHolder.itemView).findViewById(R.id.text_bpm);
     ((TrackOrLoopViewHolder)mHolder).lockView=(ImageView)(mHolder.itemView).findViewById(R.id.action_icon);
     ((TrackOrLoopViewHolder)mHolder).rowView=(mHolder.itemView).findViewById(R.id.information);
    }
   else if(viewType==15)
    {
     v=N_2.j(parent,R.layout.track_row_rect_controls,parent,false);
     mHolder=new TrackViewHolder(v,4);
     ((TrackViewHolder)mHolder).titleView=(TextView)((mHolder.itemView).findViewById(R.id.text_name));
     ((TrackViewHolder)mHolder).subtitleView=(TextView)((mHolder.itemView).findViewById(R.id.key_bpm_text));
     ((TrackViewHolder)mHolder).imageView=(TextView)((mHolder.itemView).findViewById(R.id.text_tempo));
     ((TrackViewHolder)mHolder).secondaryImageView=(mHolder.itemView).findViewById(R.id.download_overlay);
     ((TrackViewHolder)mHolder).callback=mItemListener;
    }
   else if(viewType==16)
    {
     v=N_2.j(parent,R.layout.track_row_native_ad_big,parent,false);
     mHolder=new DetailViewHolder(v,1);
     TextView nativeAdTitle=(TextView)(mHolder.itemView).findViewById(R.id.ad_headline);
     MediaView nativeAdMedia=(MediaView)(mHolder.itemView).findViewById(R.id.native_ad_media);
     TextView nativeAdBody=(TextView)(mHolder.itemView).findViewById(R.id.ad_text);
     TextView nativeAdCallToAction=(TextView)(mHolder.itemView).findViewById(R.id.text_bpm);
     TextView sponsoredLabel=(TextView)(mHolder.itemView).findViewById(R.id.sponsored_label);
     LinearLayout adChoicesContainer=(LinearLayout)(mHolder.itemView).findViewById(R.id.ad_choices_container);
     ((DetailViewHolder)mHolder).contentView=(mHolder.itemView).findViewById(R.id.information);
    }
   else if(viewType==17)
    {
     v=N_2.j(parent,R.layout.text_list_item,parent,false);
     mHolder=new ListItemViewHolder(v,0);
     ((ListItemViewHolder)mHolder).listener=mItemListener;
     ((ListItemViewHolder)mHolder).actionView=(mHolder.itemView).findViewById(R.id.information);
     ((ListItemViewHolder)mHolder).titleView=(TextView)((mHolder.itemView).findViewById(R.id.item_title));
     ((ListItemViewHolder)mHolder).subtitleView=(TextView)((mHolder.itemView).findViewById(R.id.status));
     ((ListItemViewHolder)mHolder).imageView=(ImageView)((mHolder.itemView).findViewById(R.id.icon));
    }
   else if(viewType==18)
    {
     v=N_2.j(parent,R.layout.playlist_row_rect2,parent,false);
     mHolder=new PlaylistHolder(v);
     ((PlaylistHolder)mHolder).showActions=true;
     ((PlaylistHolder)mHolder).listener=mItemListener;
     ((PlaylistHolder)mHolder).titleView=(TextView)(mHolder.itemView).findViewById(R.id.text_playlist);
     ImageView icon=(ImageView)(mHolder.itemView).findViewById(R.id.icon);
     ((PlaylistHolder)mHolder).actionIcon=(ImageView)(mHolder.itemView).findViewById(R.id.action_icon);
     ((PlaylistHolder)mHolder).infoView=(mHolder.itemView).findViewById(R.id.information);
    }
   else if(viewType==19)
    {
     v=N_2.j(parent,R.layout.track_row_native_ad_error,parent,false);
     mHolder=new ErrorViewHolder(v);
     TextView nativeAdTitle=(TextView)(mHolder.itemView).findViewById(R.id.native_ad_title);
     TextView nativeAdBody=(TextView)(mHolder.itemView).findViewById(R.id.native_ad_body);
     TextView nativeAdCallToAction=(TextView)(mHolder.itemView).findViewById(R.id.native_ad_call_to_action);
     TextView sponsoredLabel=(TextView)(mHolder.itemView).findViewById(R.id.native_ad_sponsored_label);
     RelativeLayout adChoicesContainer=(RelativeLayout)(mHolder.itemView).findViewById(R.id.ad_choices_container);
     MediaView nativeAdMedia=(MediaView)(mHolder.itemView).findViewById(R.id.ad_media);
     NativeAdLayout adView=(NativeAdLayout)(mHolder.itemView).findViewById(R.id.native_ad_container);
     ((ErrorViewHolder)mHolder).view=(mHolder.itemView).findViewById(R.id.information);
    }
   else if(viewType==20)
    {
     v=N_2.j(parent,R.layout.track_row_drum_track,parent,false);
     mHolder=new DrumTrackViewHolder(v);
     ((DrumTrackViewHolder)mHolder).pendingRunnable=new a_2(7,mHolder);
     ((DrumTrackViewHolder)mHolder).listener=mItemListener;
     ((DrumTrackViewHolder)mHolder).previewView=(TextView)((mHolder.itemView).findViewById(R.id.text_title));
     ((DrumTrackViewHolder)mHolder).coverView=(ImageView)((mHolder.itemView).findViewById(R.id.icon));
     ((DrumTrackViewHolder)mHolder).nameView=(TextView)((mHolder.itemView).findViewById(R.id.name));
     ((DrumTrackViewHolder)mHolder).root=(mHolder.itemView).findViewById(R.id.information);
     ((DrumTrackViewHolder)mHolder).progressBar=(ProgressBar)((mHolder.itemView).findViewById(R.id.progress));
     ((DrumTrackViewHolder)mHolder).lockOrPlayView=(ImageView)((mHolder.itemView).findViewById(R.id.playlist));
     Context context=((DrumTrackViewHolder)mHolder).root.getContext();
     ((DrumTrackViewHolder)mHolder).trackFile=context.getFilesDir();
     ((DrumTrackViewHolder)mHolder).actionIconView=(ImageView)((mHolder.itemView).findViewById(R.id.download));
     ((DrumTrackViewHolder)mHolder).bpmView=(TextView)((mHolder.itemView).findViewById(R.id.text_name));
     ((DrumTrackViewHolder)mHolder).descriptionView=(TextView)((mHolder.itemView).findViewById(R.id.text_details));
     ((DrumTrackViewHolder)mHolder).handler=new Handler();
    }
   else if(viewType==21)
    {
     v=N_2.j(parent,R.layout.rect_list_item_text,parent,false);
     mHolder=new AdHolder(v,0);
     TextView nativeAdTitle=(TextView)(mHolder.itemView).findViewById(R.id.native_ad_title);
     TextView nativeAdBody=(TextView)(mHolder.itemView).findViewById(R.id.ad_body);
     MediaView nativeAdMedia=(MediaView)(mHolder.itemView).findViewById(R.id.native_ad_media);
     LinearLayout adChoicesContainer=(LinearLayout)(mHolder.itemView).findViewById(R.id.ad_choices_container);
     TextView sponsoredLabel=(TextView)(mHolder.itemView).findViewById(R.id.sponsored_label);
     NativeAdLayout adView=(NativeAdLayout)(mHolder.itemView).findViewById(R.id.native_ad_container);
     MediaView nativeAdIconView=(MediaView)(mHolder.itemView).findViewById(R.id.ad_icon);
     TextView nativeAdCallToAction=(TextView)(mHolder.itemView).findViewById(R.id.ad_call_to_action);
    }
   else if(viewType==22)
    {
     v=N_2.j(parent,R.layout.track_row2_small,parent,false);
     mHolder=new AdHolder(v,2);
     TextView title=(TextView)(mHolder.itemView).findViewById(R.id.text_marquee);
     title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
     title.setSingleLine();
     title.setMarqueeRepeatLimit(4);
     title.setFocusable(true);
     title.setHorizontallyScrolling(true);
     title.setFocusableInTouchMode(true);
     title.requestFocus();
    }
   else if(viewType==23)
    {
     v=N_2.j(parent,R.layout.track_row_chord_export,parent,false);
     mHolder=new ChordViewHolder(v,1);
     ((ChordViewHolder)mHolder).chordViews=(TextView) ((mHolder.itemView)).findViewById(R.id.button_chords);
     ((ChordViewHolder)mHolder).listener=mItemListener;
    }
   else if(viewType==24)
    {
     v=N_2.j(parent,R.layout.track_row_transparent,parent,false);
     mHolder=new TrackViewHolder(v,0);
     ((TrackViewHolder)mHolder).titleView=(TextView)((mHolder.itemView).findViewById(R.id.text_repeat_from));
     ((TrackViewHolder)mHolder).subtitleView=(TextView)((mHolder.itemView).findViewById(R.id.text_repeat_count));
     ((TrackViewHolder)mHolder).imageView=(ImageView)((mHolder.itemView).findViewById(R.id.thumbnail));
     ((TrackViewHolder)mHolder).secondaryImageView=(ImageView)((mHolder.itemView).findViewById(R.id.action_icon));
     ((TrackViewHolder)mHolder).callback=mItemListener;
    }
   else if(viewType==25)
    {
     v=N_2.j(parent,R.layout.text_list_item_plain,parent,false);
     mHolder=new TrackViewHolder(v,3);
     ((TrackViewHolder)mHolder).callback=mItemListener;
     ((TrackViewHolder)mHolder).titleView=(TextView)(mHolder.itemView).findViewById(R.id.label);
     ((TrackViewHolder)mHolder).subtitleView=(TextView)(mHolder.itemView).findViewById(R.id.text_filter);
     TextView countView=(TextView)(mHolder.itemView).findViewById(R.id.text_count);
     ((TrackViewHolder)mHolder).imageView=(mHolder.itemView).findViewById(R.id.information);
     ((TrackViewHolder)mHolder).secondaryImageView=(LinearLayout)(mHolder.itemView).findViewById(R.id.controls);
    }
   else if(viewType==26)
    {
     v=N_2.j(parent,R.layout.track_row_wrapped,parent,false);
     mHolder=new ListItemViewHolder(v,2);
     ((ListItemViewHolder)mHolder).listener=mItemListener;
     ((ListItemViewHolder)mHolder).titleView=(TextView)(mHolder.itemView).findViewById(R.id.label);
     ((ListItemViewHolder)mHolder).imageView=(ImageView)(mHolder.itemView).findViewById(R.id.icon);
     ((ListItemViewHolder)mHolder).subtitleView=(TextView)(mHolder.itemView).findViewById(R.id.subtitle);
     ((ListItemViewHolder)mHolder).actionView=(mHolder.itemView).findViewById(R.id.information);
    }
   else if(viewType==27)
    {
     LayoutInflater inflater=LayoutInflater.from(parent.getContext());
     mHolder=new BackingTrackViewHolder(inflater,parent,mItemListener,R.layout.playlist_row_track);
    };
   // Null when viewType matched no branch above.
   return mHolder;
  }
 /**
  * Calls the holder's recycle each time its row leaves the window, whether it scrolls off or is
  * detached during a layout change. This happens after super, so the base class runs its detach
  * handling first.
  */
 @Override
 public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder)
  {
   BaseViewHolder vh= (BaseViewHolder)holder;
   super.onViewDetachedFromWindow(vh);
   vh.recycle();
  }
}
