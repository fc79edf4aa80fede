/*
 * Builds a list of filter items, each given slider settings looked up by its numeric type.
 * addNewFilterToList gets settings for the first and second slider from findSliderParam, wraps
 * them with the caller's id, type and order, and appends the result. getFiltersList hands out that
 * same list. Types 0 through 13 have fixed settings, and any other type yields null for both
 * sliders.
 */
package com.miderex.pictar.filters;

import java.util.ArrayList;
import java.util.List;

public class CreatingFilterFactory{

    /**
     * getFiltersList returns this list itself, so any change a caller makes to it changes the
     * factory's list too.
     */
    private List<FilterViewItem> filtersList;

    /**
     * Private, so outside code can only start from a new empty ArrayList.
     */
    private CreatingFilterFactory(List<FilterViewItem> filtersList) {
        this.filtersList = filtersList;
    }

    public CreatingFilterFactory() {
        this(new ArrayList<FilterViewItem>());
    }

    public List<FilterViewItem> getFiltersList() {
        return filtersList;
    }

    /**
     * No check is made on id or order, so duplicates are appended as separate items, and both
     * trailing values start at 0.0f. Example: type 9 yields first settings (true, -1.0, 1.0, 0.0)
     * and second settings (false, 0, 0, 0).
     */
    public void addNewFilterToList(int id, int type, int order) {
        FilterViewItem.FilterSlidersParams firstParams = findSliderParam(true, type) ;
        FilterViewItem.FilterSlidersParams secondParams = findSliderParam(false, type) ;
        FilterViewItem filterViewItem = new FilterViewItem(id, type, firstParams,
                secondParams, order, 0.0f, 0.0f);
        filtersList.add(filterViewItem);
    }

    /**
     * Each case returns a FilterSlidersParams in one of two forms. Either the first argument is
     * false and the other three are zero, or it is true with three floats where the third lies
     * within the span of the first two, inclusive, such as 0.0, 360.0, 90.0 for type 6. Types 2, 3
     * and 5 set both sliders to false.
     */
    private FilterViewItem.FilterSlidersParams findSliderParam(boolean firstSlider, int type){
        switch (type){
            case 0: {//GammaFilter
                if(firstSlider) return new FilterViewItem.FilterSlidersParams(true, 0.0f, 1.0f, 0.5f);
                else return new FilterViewItem.FilterSlidersParams(true, 0.0f, 2.0f, 1.0f);
            }
            case 1: { //BirghtnesFilter
                if(firstSlider) return new FilterViewItem.FilterSlidersParams(true, -10.0f, 20.0f, 10.0f);
                else return new FilterViewItem.FilterSlidersParams(false, 0.0f, 0.0f, 0.0f);
            }
            case 2:{  //PosterizeFilter
                if(firstSlider) return new FilterViewItem.FilterSlidersParams(false, 0.0f, 0.0f, 0.0f);
                else return new FilterViewItem.FilterSlidersParams(false, 0.0f, 0.0f, 0.0f);
            }
            case 3: { //  SaturationFilter
                if(firstSlider) return new FilterViewItem.FilterSlidersParams(false, 0.0f, 0.0f, 0.0f);
                else return new FilterViewItem.FilterSlidersParams(false, 0.0f, 0.0f, 0.0f);
            }
            case 4:{  //PixelizeFilter
                if(firstSlider) return new FilterViewItem.FilterSlidersParams(true, 0.0f, 2.0f, 1.0f);
                else return new FilterViewItem.FilterSlidersParams(false, 0.0f, 0.0f, 0.0f);
            }
            case 5:{   //SharpnessFilter
                if(firstSlider) return new FilterViewItem.FilterSlidersParams(false, 0.0f, 0.0f, 0.0f);
                else return new FilterViewItem.FilterSlidersParams(false, 0.0f, 0.0f, 0.0f);
            }
            case 6:{   //HueFilter
                if(firstSlider) return new FilterViewItem.FilterSlidersParams(true, 0.0f, 360.0f, 90.0f);
                else return new FilterViewItem.FilterSlidersParams(false, 0.0f, 0.0f, 0.0f);
            }
            // Both sliders share the same symmetric span from -0.3 to 0.3, with the third value at
            // 0.0.
            case 7:{   //WhiteBalanceFilter
                if(firstSlider) return new FilterViewItem.FilterSlidersParams(true, -0.3f, 0.3f, 0.0f);
                else return new FilterViewItem.FilterSlidersParams(true, -0.3f, 0.3f, 0.0f);
            }
            case 8:{   //ContrastFilter
                if(firstSlider) return new FilterViewItem.FilterSlidersParams(true, 0.0f, 1.0f, 1.0f);
                else return new FilterViewItem.FilterSlidersParams(true, 0.0f, 1.0f, 1.0f);
            }
            case 9:{   //ExposureFilter
                if(firstSlider) return new FilterViewItem.FilterSlidersParams(true, -1.0f, 1.0f, 0.0f);
                else return new FilterViewItem.FilterSlidersParams(false, 0.0f, 0.0f, 0.0f);
            }
            case 10:{   //HighlightShadowFilter
                if(firstSlider) return new FilterViewItem.FilterSlidersParams(true, -0.1f, 0.1f, 0.0f);
                else return new FilterViewItem.FilterSlidersParams(false, 0.0f, 0.0f, 0.0f);
            }
            case 11:{   //MonochromeFilter
                if(firstSlider) return new FilterViewItem.FilterSlidersParams(true, 0.0f, 4.0f, 1.0f);
                else return new FilterViewItem.FilterSlidersParams(false, 0.0f, 0.0f, 0.0f);
            }
            case 12:{   //SwirlFilter
                if(firstSlider) return new FilterViewItem.FilterSlidersParams(true, 0.0f, 2.0f, 1.0f);
                else return new FilterViewItem.FilterSlidersParams(false, 0.0f, 0.0f, 0.0f);
            }
            case 13:{   //VignetteFilter
                if(firstSlider) return new FilterViewItem.FilterSlidersParams(true, 0.0f, 0.3f, 0.1f);
                else return new FilterViewItem.FilterSlidersParams(true, 0.0f, 1.0f, 0.5f);
            }

            // Unknown types return null, which addNewFilterToList passes on to FilterViewItem for
            // both sliders without any check.
            default:
                return null;
        }
    }
}
