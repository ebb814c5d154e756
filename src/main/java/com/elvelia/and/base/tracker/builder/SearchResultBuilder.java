/*
 * Builds a search-results event: addProduct records each listed product as an Impression with its
 * position, the search setters write dimensions 21 to 24, and build attaches the impressions
 * payload with the action "search". The nested SearchType enum maps a numeric index to a search
 * origin and its Korean label.
 */
package com.elvelia.and.base.tracker.builder;

import com.elvelia.and.base.tracker.model.GADataModel;
import com.elvelia.and.base.tracker.model.ecommerce.EcommerceSearchResult;
import com.elvelia.and.base.tracker.model.ecommerce.Impression;

import java.util.ArrayList;

/**
 * Search result Builder
 */
public class SearchResultBuilder extends BasicECommerceBuilder<SearchResultBuilder> {

    private EcommerceSearchResult mEcommerceSearchResult =new EcommerceSearchResult();

    /**
     * Impressions keep the caller's position, unlike cart or purchase products. The list is
     * created on the first call, so without products impressions stays null.
     */
    public SearchResultBuilder addProduct(String id,String name,String brand,String category,long price,long metric2,int position){
        if(mEcommerceSearchResult.impressions==null){
            mEcommerceSearchResult.impressions=new ArrayList<Impression>(10);
        }
        Impression impression=new Impression();
        impression.id=id;
        impression.name=name;
        impression.brand=brand;
        impression.category=category;
        impression.price=price;
        impression.metric2=metric2;
        impression.position=position;
        mEcommerceSearchResult.impressions.add(impression);
        return this;
    }
    @Override
    public GADataModel build() {
        GADataModel gaDataModel=generateGADataModel();
        gaDataModel.type=this.type;
        gaDataModel.title=this.title;
        gaDataModel.action="search";
        gaDataModel.category=this.category;
        gaDataModel.label="searchpage";
        gaDataModel.dimensions=dimensions;
        gaDataModel.metrics=metrics;
        gaDataModel.ecommerce= mEcommerceSearchResult;
        if(mEcommerceSearchResult !=null){
            mEcommerceSearchResult.currencyCode=currencyCode;
        }
        return gaDataModel;
    }

    /**
     * set search term
     */
    public SearchResultBuilder setSearchTerm(String searchTerm){
        // This goes through the String overload, so a null or empty term adds no dimension21.
        addDimension(21,searchTerm);
        return this;
    }

    public SearchResultBuilder setSearchResult(String searchResult) {
        addDimension(22, searchResult);
        return this;
    }

    public SearchResultBuilder setSearchType(String searchType) {
        addDimension(23, searchType);
        return this;
    }

    public SearchResultBuilder setSearchResultCount(double count) {
        // This uses the double overload, so even 0 is stored; for example, a count of 12 becomes
        // 12.0 under "dimension24".
        addDimension(24, count);
        return this;
    }

    public enum SearchType {
        RecentSearch(0, "최근검색어"),
        PopularSearch(1, "인기검색어"),
        SuggestSearch(2, "추천검색어"),
        RiseSearch(3, "급상승상품"),
        SelfSearch(4, "직접입력");

        private int index;

        private String name;

        SearchType(int index, String name) {
            this.index = index;
            this.name = name;
        }

        /**
         * Indexes outside 0 to 4 fall back to SelfSearch. Otherwise the match is by getIndex, so 2
         * returns SuggestSearch while 7 returns SelfSearch.
         */
        public static SearchType getSearchTypeByIndex(int index) {
            if (index < 0 || index > 4)
                return SelfSearch;
            for (SearchType st : SearchType.values()) {
                if (index == st.getIndex())
                    return st;
            }
            return SelfSearch;
        }

        public int getIndex() {
            return index;
        }

        public String getName() {
            return name;
        }
    }
}
