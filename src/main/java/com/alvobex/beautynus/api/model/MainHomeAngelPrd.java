/*
 * Wraps a list of MainHomeAngelPrd_item under the same field name that MainDataModel uses.
 */
package com.alvobex.beautynus.api.model;

import java.util.ArrayList;

public class MainHomeAngelPrd {
    public ArrayList<MainHomeAngelPrd_item> angelProdList;
}
