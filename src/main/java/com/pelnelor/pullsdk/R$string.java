/*
 * Maps string resource names in the pullsdk package to int IDs; the values span 2131361792 to
 * 2131361819 but follow no name order.
 */
package com.pelnelor.pullsdk;

public final class R$string {
    /**
     * The action_ entries count down from 2131361814 to 2131361809 as the list goes down, the
     * reverse of their position.
     */
    public static final int action_api_service_start = 2131361814;
    public static final int action_opensdk_consult = 2131361813;
    public static final int action_opensdk_vote = 2131361812;
    public static final int action_protect_broadcast_clinet = 2131361811;
    public static final int action_protect_broadcast_service = 2131361810;
    public static final int action_protect_service_start = 2131361809;
    /**
     * permission_client is 2131361808, while permission_service (2131361806) sits below
     * permission_vote (2131361807), so alphabetical order here doesn't predict the value.
     */
    public static final int permission_client = 2131361808;
    public static final int permission_service = 2131361806;
    public static final int permission_vote = 2131361807;
    public static final int pullsdk_call_number = 2131361793;
    public static final int pullsdk_close = 2131361801;
    public static final int pullsdk_delete = 2131361802;
    public static final int pullsdk_download_complete = 2131361794;
    public static final int pullsdk_download_completed = 2131361799;
    public static final int pullsdk_download_error = 2131361795;
    public static final int pullsdk_download_manager = 2131361798;
    public static final int pullsdk_internet_connections = 2131361797;
    public static final int pullsdk_network_error = 2131361796;
    public static final int pullsdk_pause = 2131361803;
    public static final int pullsdk_resume = 2131361804;
    public static final int pullsdk_retry = 2131361805;
    public static final int pullsdk_slide_to_open = 2131361792;
    public static final int pullsdk_wifi_only = 2131361800;
    /**
     * The five sdk_ entries run from 2131361815 to 2131361819, with sdk_channel highest even
     * though it is listed third.
     */
    public static final int sdk_appid = 2131361815;
    public static final int sdk_appkey = 2131361816;
    public static final int sdk_channel = 2131361819;
    public static final int sdk_domain = 2131361817;
    public static final int sdk_scheme = 2131361818;
    public R$string() {
    }
}
