/*
 * Loads a page of nearby users in the background and shows them in the mass-send fragment on the
 * UI thread. The search uses the stored filter condition. When none is stored, one is built from
 * the user's own profile and saved, so later pages reuse it. Any exception yields a null result,
 * which is only logged.
 */
package cn.quadetra.miliantc.fragment;

import android.os.AsyncTask;

import cn.quadetra.miliantc.app.AppStore;
import cn.quadetra.miliantc.beens.GearchBeen;
import cn.quadetra.miliantc.beens.HeadBeen;
import cn.quadetra.miliantc.beens.TClient;
import cn.quadetra.miliantc.beens.UserBeen;
import cn.quadetra.miliantc.beens.UserSimpleBeen;
import cn.quadetra.miliantc.data.FilterCondition;
import cn.quadetra.miliantc.logintype.HeadBuilder;

import java.util.List;

import org.apache.thrift.TException;

class NearbyUsersTask extends AsyncTask<String, Integer, List<UserSimpleBeen>> {

    final MassFragment fragment;

    public NearbyUsersTask(MassFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs on the worker thread, and the params are not read.
     */
    protected List<UserSimpleBeen> loadNearbyUsers(String... params) {
        // The condition is read from storage on each run, before the head is built.
        FilterCondition condition = AppStore.getFilterCondition(fragment.getActivity());
        List<UserSimpleBeen> result = null;

        try {
            HeadBeen headBeen = HeadBuilder.buildCurrentUserHead(fragment.getActivity());
            fragment.log.log("getUsers--------" + headBeen.getUid());

            GearchBeen searchBeen = new GearchBeen();

            // A default filter is built only when none is stored and the user's profile is
            // available; otherwise the search goes out with only the head set.
            if (condition == null) {
                UserBeen userBeen = AppStore.getMyUserBeen(fragment.getActivity());
                if(userBeen != null) {
                    condition = new FilterCondition();
                    condition.setProvinceId(userBeen.getProvince());
                    condition.setCityId(userBeen.getCity());
                    condition.setIncome(-1);

                    // This age window is used only in the else branch below.
                    int minAge = userBeen.getAge() - 3;
                    int maxAge = userBeen.getAge() + 5;
                    // Sex 0 gets fixed ranges: ages 18 to 29 and heights 150 to 180.
                    if (userBeen.getSex() == 0) {

                        condition.setAgeMin(18);
                        condition.setAgeMax(29);

                        condition.setHeightMin(150);
                        condition.setHeightMax(180);
                    } else {

                        // The window is clamped to 18..80. Age 20 gives 17..25, which is raised to
                        // 18..25; age 77 gives 74..82, which is capped to 74..80.
                        minAge = minAge < 18 ? 18 : minAge;
                        maxAge = maxAge > 80 ? 80 : maxAge;

                        condition.setAgeMin(minAge);
                        condition.setAgeMax(maxAge);

                        fragment.log.log("minAge:" + minAge + "   --maxAge:" + maxAge);

                        condition.setHeightMin(160);
                        condition.setHeightMax(190);
                    }
                    // Saving here means the next load, such as a further page, finds this
                    // condition and skips the defaults.
                    AppStore.saveFilterCondition(fragment.getActivity(), condition);
                }
            }

            if (condition != null) {
                fragment.log.log(condition.toString());
                // The page comes from usersPage, which ReachEndListener raises before each
                // extra load. Every value is narrowed to short.
                searchBeen.setPage(fragment.usersPage);
                searchBeen.setAgemax((short) condition.getAgeMax());
                searchBeen.setAgemin((short) condition.getAgeMin());
                searchBeen.setStaturemax((short) condition.getHeightMax());
                searchBeen.setStaturemin((short) condition.getHeightMin());
                searchBeen.setProvince((short) condition.getProvinceId());
                searchBeen.setCity((short) condition.getCityId());
                searchBeen.setIncome((short) condition.getIncome());
            }

            searchBeen.setHeadBeen(headBeen);

            result = TClient.getClient().nearbyusers(searchBeen);
            if (result != null) {
                fragment.log.log("data size=" + result.size());
            } else {
                fragment.log.log("data  is null");
            }

        } catch (TException e) {
            e.printStackTrace();
            fragment.log.log("TException");
        } catch (Exception e) {
            e.printStackTrace();
            fragment.log.log("Exception");
        }
        return result;
    }

    protected void showNearbyUsers(List<UserSimpleBeen> users) {
        // Any non-null list, even an empty one, is passed to showUsers.
        if (users != null) {
            fragment.log.log("result:" + users.toString());
            fragment.showUsers(users);
        } else {
            fragment.log.log("no one visit me");
        }
    }

    @Override
    protected List<UserSimpleBeen> doInBackground(String... params) {
        return loadNearbyUsers(params);
    }

    @Override
    //后台任务执行完之后被调用，在ui线程执行
    protected void onPostExecute(List<UserSimpleBeen> result) {
        showNearbyUsers(result);
    }
}
