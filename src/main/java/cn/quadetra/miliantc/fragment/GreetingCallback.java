package cn.quadetra.miliantc.fragment;

/**
 * 选择问候语的回调
 */
public interface GreetingCallback {
    /**
     * 当用户在问候语选择对话框中选择后回调
     * @param id 问候语的id
     * @param content 问候语的内容
     */
    public void onGreetingSelected(int id, String content);
}
