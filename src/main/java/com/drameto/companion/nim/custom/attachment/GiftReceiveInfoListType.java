package com.drameto.companion.nim.custom.attachment;

import com.google.gson.reflect.TypeToken;
import com.drameto.companion.gift.bean.GiftReceiveInfo;

import java.util.List;

/** 仅仅代表{@code List<GiftReceiveInfo>}这种类型 */
public final class GiftReceiveInfoListType extends TypeToken<List<GiftReceiveInfo>> {

}
