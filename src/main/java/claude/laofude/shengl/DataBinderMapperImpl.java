/*
 * Lets the data binding runtime turn a layout id and an inflated root view into the binding object
 * for that layout, and turn tags and variable ids back into ids and names. getDataBinder first
 * narrows the layout id to a small local number through INTERNAL_LAYOUT_ID_LOOKUP, then checks the
 * view's tag against the one tag that layout's root carries before it builds the matching class
 * from flc.ast.databinding. getLayoutId works the other way, from tag to layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. The local constants, both
 * lookups and the switch list the same 46 layouts, so a layout added to one needs adding to all
 * four.
 */
package claude.laofude.shengl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps each binding layout of the app to its binding class, by the tag its root view carries.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local numbers run from 1 to 46 in alphabetical order of the layout names, so "activitiy_..."
     * sorts before "activity_..." because 'i' comes before 'y'. 0 is never used, because
     * SparseIntArray.get returns 0 for a missing key and getDataBinder reads 0 as a layout this
     * mapper does not own.
     */
    private static final int LAYOUT_ACTIVITIYAUDIOEXTRACTION = 1;

    private static final int LAYOUT_ACTIVITIYVIDEOEDITING = 2;

    /**
     * "activitiy" and "activity" names are distinct layouts; the constant, the R field, the tag
     * and the class name each keep the spelling of their own layout.
     */
    private static final int LAYOUT_ACTIVITYABSTRACT = 3;

    private static final int LAYOUT_ACTIVITYALLRECORD = 4;

    private static final int LAYOUT_ACTIVITYFILMDETAILS = 5;

    private static final int LAYOUT_ACTIVITYFILMLIST = 6;

    private static final int LAYOUT_ACTIVITYHOME = 7;

    private static final int LAYOUT_ACTIVITYHOT = 8;

    private static final int LAYOUT_ACTIVITYHOTISSUES = 9;

    private static final int LAYOUT_ACTIVITYMUSIC = 10;

    private static final int LAYOUT_ACTIVITYPICTURE = 11;

    private static final int LAYOUT_ACTIVITYPLAY = 12;

    private static final int LAYOUT_ACTIVITYPLAYFORMAT = 13;

    private static final int LAYOUT_ACTIVITYPLAYLOCAL = 14;

    private static final int LAYOUT_ACTIVITYPLAYURI = 15;

    private static final int LAYOUT_ACTIVITYPROMUSIC = 16;

    private static final int LAYOUT_ACTIVITYPROPICTURE = 17;

    private static final int LAYOUT_ACTIVITYPROSELVIDEO = 18;

    private static final int LAYOUT_ACTIVITYSEARCHDEVICE = 19;

    private static final int LAYOUT_ACTIVITYSEARCHFILE = 20;

    private static final int LAYOUT_ACTIVITYSEARCHMOVIE = 21;

    private static final int LAYOUT_ACTIVITYSELECT = 22;

    private static final int LAYOUT_ACTIVITYSERIESWALLPAPERLIST = 23;

    private static final int LAYOUT_ACTIVITYVIDEO = 24;

    private static final int LAYOUT_ACTIVITYWALLPAPERDETAILS = 25;

    private static final int LAYOUT_ACTIVITYWALLPAPERLIST = 26;

    private static final int LAYOUT_ACTIVITYWALLPAPERPREVIEW = 27;

    private static final int LAYOUT_ACTIVITYWORD = 28;

    private static final int LAYOUT_DIALOGVIDEO = 29;

    /**
     * fragment2 and fragment3 sort after dialog_video and before fragment_extract_audio, because
     * digits come before '_'.
     */
    private static final int LAYOUT_FRAGMENT2 = 30;

    private static final int LAYOUT_FRAGMENT3 = 31;

    private static final int LAYOUT_FRAGMENTEXTRACTAUDIO = 32;

    private static final int LAYOUT_FRAGMENTFILE = 33;

    private static final int LAYOUT_FRAGMENTMOVIE = 34;

    private static final int LAYOUT_FRAGMENTVIDEOEDIT = 35;

    private static final int LAYOUT_FRAGMENTVIDEOINVERTED = 36;

    private static final int LAYOUT_FRAGMENTVIDEOROTATE = 37;

    private static final int LAYOUT_FRAGMENTVIDEOSPEED = 38;

    private static final int LAYOUT_FRAGMENTVIDEOSPLICING = 39;

    /**
     * The item layouts take the numbers 40 to 46.
     */
    private static final int LAYOUT_ITEMBANNER = 40;

    private static final int LAYOUT_ITEMFILM = 41;

    private static final int LAYOUT_ITEMHOME1 = 42;

    private static final int LAYOUT_ITEMHOME2 = 43;

    private static final int LAYOUT_ITEMSELECT = 44;

    private static final int LAYOUT_ITEMSELECT2 = 45;

    /**
     * 46, the highest number, equals the count of layouts and the initial capacity of both tables
     * keyed by layout.
     */
    private static final int LAYOUT_ITEMSERIESWALLPAPER = 46;

    /**
     * Keyed by the R.layout id, valued by the local number, and created with room for all 46
     * entries.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(46);

    static {
        // Each put pairs an R.layout field with the constant of the same layout name, for example
        // R.layout.activity_home with 7.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activitiy_audio_extraction, LAYOUT_ACTIVITIYAUDIOEXTRACTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activitiy_video_editing, LAYOUT_ACTIVITIYVIDEOEDITING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_abstract, LAYOUT_ACTIVITYABSTRACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_record, LAYOUT_ACTIVITYALLRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_film_details, LAYOUT_ACTIVITYFILMDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_film_list, LAYOUT_ACTIVITYFILMLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hot, LAYOUT_ACTIVITYHOT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hot_issues, LAYOUT_ACTIVITYHOTISSUES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_music, LAYOUT_ACTIVITYMUSIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_picture, LAYOUT_ACTIVITYPICTURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play, LAYOUT_ACTIVITYPLAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_format, LAYOUT_ACTIVITYPLAYFORMAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_local, LAYOUT_ACTIVITYPLAYLOCAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_uri, LAYOUT_ACTIVITYPLAYURI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pro_music, LAYOUT_ACTIVITYPROMUSIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pro_picture, LAYOUT_ACTIVITYPROPICTURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pro_sel_video, LAYOUT_ACTIVITYPROSELVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_device, LAYOUT_ACTIVITYSEARCHDEVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_file, LAYOUT_ACTIVITYSEARCHFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_movie, LAYOUT_ACTIVITYSEARCHMOVIE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select, LAYOUT_ACTIVITYSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_series_wallpaper_list, LAYOUT_ACTIVITYSERIESWALLPAPERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video, LAYOUT_ACTIVITYVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallpaper_details, LAYOUT_ACTIVITYWALLPAPERDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallpaper_list, LAYOUT_ACTIVITYWALLPAPERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallpaper_preview, LAYOUT_ACTIVITYWALLPAPERPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_word, LAYOUT_ACTIVITYWORD);
        // dialog_video is the only layout here outside the activity, fragment and item groups.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video, LAYOUT_DIALOGVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment2, LAYOUT_FRAGMENT2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment3, LAYOUT_FRAGMENT3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_extract_audio, LAYOUT_FRAGMENTEXTRACTAUDIO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_file, LAYOUT_FRAGMENTFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_movie, LAYOUT_FRAGMENTMOVIE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_edit, LAYOUT_FRAGMENTVIDEOEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_inverted, LAYOUT_FRAGMENTVIDEOINVERTED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_rotate, LAYOUT_FRAGMENTVIDEOROTATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_speed, LAYOUT_FRAGMENTVIDEOSPEED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_splicing, LAYOUT_FRAGMENTVIDEOSPLICING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner, LAYOUT_ITEMBANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_film, LAYOUT_ITEMFILM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home1, LAYOUT_ITEMHOME1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home2, LAYOUT_ITEMHOME2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select, LAYOUT_ITEMSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select2, LAYOUT_ITEMSELECT2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_series_wallpaper, LAYOUT_ITEMSERIESWALLPAPER);
    }

    /**
     * The component is handed straight to the binding constructor; this mapper never reads it.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Trace: for R.layout.fragment_movie the lookup gives 34, the switch reaches case
        // LAYOUT_FRAGMENTMOVIE, and with the tag "layout/fragment_movie_0" a
        // FragmentMovieBindingImpl is built.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // An id missing from the table gives 0, skips the switch and ends in the null at the
        // bottom, so a layout owned elsewhere raises no error here.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root has no tag is an error, since the tag is what confirms the
            // view came from that layout.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case has the same shape: compare the tag with "layout/<name>_0", return a new
            // binding for the view on a match, and otherwise throw IllegalArgumentException naming
            // the layout and the tag received.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITIYAUDIOEXTRACTION: {
                    // equals is called on the literal, so a tag that is not a String, or a String
                    // for another layout, fails the test and reaches the throw.
                    if ("layout/activitiy_audio_extraction_0".equals(tag)) {
                        return new flc.ast.databinding.ActivitiyAudioExtractionBindingImpl(component, view);
                    }
                    // Passing R.layout.activitiy_audio_extraction with a view tagged
                    // "layout/activity_home_0" ends here rather than building a binding of the
                    // wrong kind.
                    throw new IllegalArgumentException("The tag for activitiy_audio_extraction is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITIYVIDEOEDITING: {
                    if ("layout/activitiy_video_editing_0".equals(tag)) {
                        return new flc.ast.databinding.ActivitiyVideoEditingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activitiy_video_editing is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYABSTRACT: {
                    if ("layout/activity_abstract_0".equals(tag)) {
                        return new flc.ast.databinding.ActivityAbstractBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_abstract is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYALLRECORD: {
                    if ("layout/activity_all_record_0".equals(tag)) {
                        return new flc.ast.databinding.ActivityAllRecordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_all_record is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFILMDETAILS: {
                    if ("layout/activity_film_details_0".equals(tag)) {
                        return new flc.ast.databinding.ActivityFilmDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_film_details is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFILMLIST: {
                    if ("layout/activity_film_list_0".equals(tag)) {
                        return new flc.ast.databinding.ActivityFilmListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_film_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYHOME: {
                    if ("layout/activity_home_0".equals(tag)) {
                        return new flc.ast.databinding.ActivityHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYHOT: {
                    if ("layout/activity_hot_0".equals(tag)) {
                        return new flc.ast.databinding.ActivityHotBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_hot is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYHOTISSUES: {
                    if ("layout/activity_hot_issues_0".equals(tag)) {
                        return new flc.ast.databinding.ActivityHotIssuesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_hot_issues is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMUSIC: {
                    if ("layout/activity_music_0".equals(tag)) {
                        return new flc.ast.databinding.ActivityMusicBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_music is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPICTURE: {
                    if ("layout/activity_picture_0".equals(tag)) {
                        return new flc.ast.databinding.ActivityPictureBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_picture is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPLAY: {
                    if ("layout/activity_play_0".equals(tag)) {
                        // Binding classes are named in full because they live in
                        // flc.ast.databinding, not in this package.
                        return new flc.ast.databinding.ActivityPlayBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_play is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPLAYFORMAT: {
                    if ("layout/activity_play_format_0".equals(tag)) {
                        return new flc.ast.databinding.ActivityPlayFormatBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_play_format is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPLAYLOCAL: {
                    if ("layout/activity_play_local_0".equals(tag)) {
                        return new flc.ast.databinding.ActivityPlayLocalBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_play_local is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPLAYURI: {
                    if ("layout/activity_play_uri_0".equals(tag)) {
                        return new flc.ast.databinding.ActivityPlayUriBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_play_uri is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPROMUSIC: {
                    if ("layout/activity_pro_music_0".equals(tag)) {
                        return new flc.ast.databinding.ActivityProMusicBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pro_music is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPROPICTURE: {
                    if ("layout/activity_pro_picture_0".equals(tag)) {
                        return new flc.ast.databinding.ActivityProPictureBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pro_picture is invalid. Received: " + tag);
                }
                // The class name capitalizes each underscore part: activity_pro_sel_video becomes
                // ActivityProSelVideoBindingImpl.
                case  LAYOUT_ACTIVITYPROSELVIDEO: {
                    if ("layout/activity_pro_sel_video_0".equals(tag)) {
                        return new flc.ast.databinding.ActivityProSelVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pro_sel_video is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSEARCHDEVICE: {
                    if ("layout/activity_search_device_0".equals(tag)) {
                        return new flc.ast.databinding.ActivitySearchDeviceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search_device is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSEARCHFILE: {
                    if ("layout/activity_search_file_0".equals(tag)) {
                        return new flc.ast.databinding.ActivitySearchFileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search_file is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSEARCHMOVIE: {
                    if ("layout/activity_search_movie_0".equals(tag)) {
                        return new flc.ast.databinding.ActivitySearchMovieBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search_movie is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSELECT: {
                    if ("layout/activity_select_0".equals(tag)) {
                        return new flc.ast.databinding.ActivitySelectBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_select is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSERIESWALLPAPERLIST: {
                    if ("layout/activity_series_wallpaper_list_0".equals(tag)) {
                        return new flc.ast.databinding.ActivitySeriesWallpaperListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_series_wallpaper_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVIDEO: {
                    if ("layout/activity_video_0".equals(tag)) {
                        return new flc.ast.databinding.ActivityVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWALLPAPERDETAILS: {
                    if ("layout/activity_wallpaper_details_0".equals(tag)) {
                        return new flc.ast.databinding.ActivityWallpaperDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_wallpaper_details is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWALLPAPERLIST: {
                    if ("layout/activity_wallpaper_list_0".equals(tag)) {
                        return new flc.ast.databinding.ActivityWallpaperListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_wallpaper_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWALLPAPERPREVIEW: {
                    if ("layout/activity_wallpaper_preview_0".equals(tag)) {
                        return new flc.ast.databinding.ActivityWallpaperPreviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_wallpaper_preview is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWORD: {
                    if ("layout/activity_word_0".equals(tag)) {
                        return new flc.ast.databinding.ActivityWordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_word is invalid. Received: " + tag);
                }
                // The mapper treats activity, dialog, fragment and item layouts the same way; only
                // the tag and the class differ.
                case  LAYOUT_DIALOGVIDEO: {
                    if ("layout/dialog_video_0".equals(tag)) {
                        return new flc.ast.databinding.DialogVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_video is invalid. Received: " + tag);
                }
                // The digit stays part of the name: fragment2 gives the tag "layout/fragment2_0"
                // and the class Fragment2BindingImpl.
                case  LAYOUT_FRAGMENT2: {
                    if ("layout/fragment2_0".equals(tag)) {
                        return new flc.ast.databinding.Fragment2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment2 is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENT3: {
                    if ("layout/fragment3_0".equals(tag)) {
                        return new flc.ast.databinding.Fragment3BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment3 is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTEXTRACTAUDIO: {
                    if ("layout/fragment_extract_audio_0".equals(tag)) {
                        return new flc.ast.databinding.FragmentExtractAudioBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_extract_audio is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTFILE: {
                    if ("layout/fragment_file_0".equals(tag)) {
                        return new flc.ast.databinding.FragmentFileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_file is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMOVIE: {
                    if ("layout/fragment_movie_0".equals(tag)) {
                        return new flc.ast.databinding.FragmentMovieBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_movie is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTVIDEOEDIT: {
                    if ("layout/fragment_video_edit_0".equals(tag)) {
                        return new flc.ast.databinding.FragmentVideoEditBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_video_edit is invalid. Received: " + tag);
                }
                // Only the _0 suffix is accepted; a tag with any other suffix for this layout is
                // rejected like a foreign tag.
                case  LAYOUT_FRAGMENTVIDEOINVERTED: {
                    if ("layout/fragment_video_inverted_0".equals(tag)) {
                        return new flc.ast.databinding.FragmentVideoInvertedBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_video_inverted is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTVIDEOROTATE: {
                    if ("layout/fragment_video_rotate_0".equals(tag)) {
                        return new flc.ast.databinding.FragmentVideoRotateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_video_rotate is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTVIDEOSPEED: {
                    if ("layout/fragment_video_speed_0".equals(tag)) {
                        return new flc.ast.databinding.FragmentVideoSpeedBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_video_speed is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTVIDEOSPLICING: {
                    if ("layout/fragment_video_splicing_0".equals(tag)) {
                        return new flc.ast.databinding.FragmentVideoSplicingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_video_splicing is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMBANNER: {
                    if ("layout/item_banner_0".equals(tag)) {
                        return new flc.ast.databinding.ItemBannerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMFILM: {
                    if ("layout/item_film_0".equals(tag)) {
                        return new flc.ast.databinding.ItemFilmBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_film is invalid. Received: " + tag);
                }
                // item_home1 and item_home2 are separate layouts, 42 and 43, each with its own tag
                // and binding class.
                case  LAYOUT_ITEMHOME1: {
                    if ("layout/item_home1_0".equals(tag)) {
                        return new flc.ast.databinding.ItemHome1BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home1 is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMHOME2: {
                    if ("layout/item_home2_0".equals(tag)) {
                        return new flc.ast.databinding.ItemHome2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home2 is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSELECT: {
                    if ("layout/item_select_0".equals(tag)) {
                        return new flc.ast.databinding.ItemSelectBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_select is invalid. Received: " + tag);
                }
                // item_select and item_select2 differ only by the digit; the literal tags keep
                // them apart.
                case  LAYOUT_ITEMSELECT2: {
                    if ("layout/item_select2_0".equals(tag)) {
                        return new flc.ast.databinding.ItemSelect2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_select2 is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSERIESWALLPAPER: {
                    if ("layout/item_series_wallpaper_0".equals(tag)) {
                        return new flc.ast.databinding.ItemSeriesWallpaperBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_series_wallpaper is invalid. Received: " + tag);
                }
            }
        }
        // Null is this method's answer for any layout it does not own, so the caller must handle
        // it.
        return null;
    }

    /**
     * The array overload returns null for every layout id, so a caller holding several root views
     * gets no binding from this mapper.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout has a merge root.
        return null;
    }

    /**
     * The reverse of the tag check: "layout/item_film_0" gives R.layout.item_film, while a null or
     * unknown tag gives 0, the same "none" value the SparseIntArray uses.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Testing for null before returning avoids unboxing a missing entry, which would throw
        // NullPointerException.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * A missing key gives null, so convertBrIdToString(4) returns null; convertBrIdToString(6)
     * returns "text" even though BR.imageUrl is also 6.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Builds a new list and a new base adapters mapper on every call, sized for its single
     * element.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * The tables sit in nested classes so that Java builds each one only when it is first touched:
     * InnerBrLookup on the first convertBrIdToString call, InnerLayoutIdLookup on the first
     * getLayoutId call with a non-null tag.
     */
    private static class InnerBrLookup {
        /**
         * Capacity 6 matches the six entries; id 4 has none.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(6);

        static {
            // Ids 2 and 6 are shared by several names; one name stands for each.
            sKeys.put(0, "_all");
            // Keys are BR values and values are names; the order of the puts does not matter to a
            // SparseArray.
            sKeys.put(1, "clickListener");
            sKeys.put(2, "resBean");
            sKeys.put(3, "extraBean");
            sKeys.put(5, "checked");
            sKeys.put(6, "text");
        }
    }

    /**
     * Keyed by the same tag strings the switch compares and valued by R.layout ids, so each key
     * must spell its tag exactly as the matching case does.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(46);

        static {
            // "layout/activitiy_audio_extraction_0" gives R.layout.activitiy_audio_extraction,
            // which INTERNAL_LAYOUT_ID_LOOKUP in turn maps to 1.
            sKeys.put("layout/activitiy_audio_extraction_0", R.layout.activitiy_audio_extraction);
            sKeys.put("layout/activitiy_video_editing_0", R.layout.activitiy_video_editing);
            sKeys.put("layout/activity_abstract_0", R.layout.activity_abstract);
            sKeys.put("layout/activity_all_record_0", R.layout.activity_all_record);
            sKeys.put("layout/activity_film_details_0", R.layout.activity_film_details);
            sKeys.put("layout/activity_film_list_0", R.layout.activity_film_list);
            sKeys.put("layout/activity_home_0", R.layout.activity_home);
            sKeys.put("layout/activity_hot_0", R.layout.activity_hot);
            sKeys.put("layout/activity_hot_issues_0", R.layout.activity_hot_issues);
            sKeys.put("layout/activity_music_0", R.layout.activity_music);
            sKeys.put("layout/activity_picture_0", R.layout.activity_picture);
            sKeys.put("layout/activity_play_0", R.layout.activity_play);
            sKeys.put("layout/activity_play_format_0", R.layout.activity_play_format);
            sKeys.put("layout/activity_play_local_0", R.layout.activity_play_local);
            sKeys.put("layout/activity_play_uri_0", R.layout.activity_play_uri);
            sKeys.put("layout/activity_pro_music_0", R.layout.activity_pro_music);
            sKeys.put("layout/activity_pro_picture_0", R.layout.activity_pro_picture);
            sKeys.put("layout/activity_pro_sel_video_0", R.layout.activity_pro_sel_video);
            sKeys.put("layout/activity_search_device_0", R.layout.activity_search_device);
            sKeys.put("layout/activity_search_file_0", R.layout.activity_search_file);
            sKeys.put("layout/activity_search_movie_0", R.layout.activity_search_movie);
            sKeys.put("layout/activity_select_0", R.layout.activity_select);
            sKeys.put("layout/activity_series_wallpaper_list_0", R.layout.activity_series_wallpaper_list);
            sKeys.put("layout/activity_video_0", R.layout.activity_video);
            sKeys.put("layout/activity_wallpaper_details_0", R.layout.activity_wallpaper_details);
            sKeys.put("layout/activity_wallpaper_list_0", R.layout.activity_wallpaper_list);
            sKeys.put("layout/activity_wallpaper_preview_0", R.layout.activity_wallpaper_preview);
            sKeys.put("layout/activity_word_0", R.layout.activity_word);
            sKeys.put("layout/dialog_video_0", R.layout.dialog_video);
            sKeys.put("layout/fragment2_0", R.layout.fragment2);
            sKeys.put("layout/fragment3_0", R.layout.fragment3);
            sKeys.put("layout/fragment_extract_audio_0", R.layout.fragment_extract_audio);
            sKeys.put("layout/fragment_file_0", R.layout.fragment_file);
            sKeys.put("layout/fragment_movie_0", R.layout.fragment_movie);
            sKeys.put("layout/fragment_video_edit_0", R.layout.fragment_video_edit);
            sKeys.put("layout/fragment_video_inverted_0", R.layout.fragment_video_inverted);
            sKeys.put("layout/fragment_video_rotate_0", R.layout.fragment_video_rotate);
            sKeys.put("layout/fragment_video_speed_0", R.layout.fragment_video_speed);
            sKeys.put("layout/fragment_video_splicing_0", R.layout.fragment_video_splicing);
            sKeys.put("layout/item_banner_0", R.layout.item_banner);
            sKeys.put("layout/item_film_0", R.layout.item_film);
            sKeys.put("layout/item_home1_0", R.layout.item_home1);
            sKeys.put("layout/item_home2_0", R.layout.item_home2);
            sKeys.put("layout/item_select_0", R.layout.item_select);
            sKeys.put("layout/item_select2_0", R.layout.item_select2);
            // Without a line here, a layout's tag maps to 0 in getLayoutId even though
            // getDataBinder still accepts that tag.
            sKeys.put("layout/item_series_wallpaper_0", R.layout.item_series_wallpaper);
        }
    }
}
