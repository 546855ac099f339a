/*
 * greenDAO session that holds a single DAO, for HotSearchBean. The constructor copies the shared
 * config for HotSearchBeanDao, gives the copy an identity scope of the requested type, and
 * registers the DAO for HotSearchBean. clear empties that identity scope.
 */
package db;

import com.ixdabex.moneygovernor.bean.HotSearchBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig hotSearchBeanDaoConfig;

    private final HotSearchBeanDao hotSearchBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must contain a HotSearchBeanDao entry, or get returns null and clone throws.
        // Cloning keeps this session's identity scope on its own copy of the config.
        hotSearchBeanDaoConfig = daoConfigMap.get(HotSearchBeanDao.class).clone();
        hotSearchBeanDaoConfig.initIdentityScope(type);

        hotSearchBeanDao = new HotSearchBeanDao(hotSearchBeanDaoConfig, this);

        registerDao(HotSearchBean.class, hotSearchBeanDao);
    }
    
    public void clear() {
        // Clears cached HotSearchBean instances so that later loads read fresh rows from the
        // database.
        hotSearchBeanDaoConfig.clearIdentityScope();
    }

    public HotSearchBeanDao getHotSearchBeanDao() {
        return hotSearchBeanDao;
    }

}
