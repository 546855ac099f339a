/*
 * Registers the app's Retrofit service interfaces with a RepositoryStore in one batch.
 * setRepository collects the service classes into a list and hands the whole list to
 * addRetrofitService on the store it is given. This list is the single place where the set of
 * registered interfaces is decided. A new service interface must be added here to be part of that
 * registration, and removing a line drops that interface from it.
 */
package me.melrenor.quickcore.repository;

import com.ixdabex.moneygovernor.service.HostService;
import com.ixdabex.moneygovernor.service.IAreaService;
import com.ixdabex.moneygovernor.service.IAuthenService;
import com.ixdabex.moneygovernor.service.IBindBankCardService;
import com.ixdabex.moneygovernor.service.IDCardAccreditationService;
import com.ixdabex.moneygovernor.service.IImmediateRepaymenService;
import com.ixdabex.moneygovernor.service.ILoanResultsService;
import com.ixdabex.moneygovernor.service.ILoginService;
import com.ixdabex.moneygovernor.service.IMainService;
import com.ixdabex.moneygovernor.service.IMarketService;
import com.ixdabex.moneygovernor.service.IMsgService;
import com.ixdabex.moneygovernor.service.IMyService;
import com.ixdabex.moneygovernor.service.IOrderDetailsService;
import com.ixdabex.moneygovernor.service.IOrderService;
import com.ixdabex.moneygovernor.service.IPersonCenterService;
import com.ixdabex.moneygovernor.service.IProductDetailsService;
import com.ixdabex.moneygovernor.service.IProductListSerice;
import com.ixdabex.moneygovernor.service.IRepaymentPlanService;
import com.ixdabex.moneygovernor.service.ISearchService;
import com.ixdabex.moneygovernor.service.IStrategyService;
import com.ixdabex.moneygovernor.service.IThreePartyService;
import com.ixdabex.moneygovernor.service.LocationApplyProductService;
import com.ixdabex.moneygovernor.ui.loanwallet.service.LoanWalletService;
import com.ixdabex.moneygovernor.ui.loanwallet.service.LoginService;
import com.ixdabex.moneygovernor.welcome.service.IWelcomeService;

import java.util.ArrayList;
import java.util.List;

import me.melrenor.quickcore.repository.impl.RepositoryStore;

public class AutoInjectRepository implements IRepositoryStoreHelper {
    @Override
    public void setRepository(RepositoryStore repository) {
        // A raw Class list matches the addRetrofitService(List<Class>) overload of
        // IRepositoryStore, so no varargs array has to be built. The order of the adds has no
        // effect on anything in this method.
        List<Class> services = new ArrayList<>();
        services.add(IBindBankCardService.class);
        services.add(IImmediateRepaymenService.class);
        services.add(IOrderService.class);
        services.add(IStrategyService.class);
        services.add(IOrderDetailsService.class);
        services.add(LocationApplyProductService.class);
        services.add(IWelcomeService.class);
        services.add(ILoanResultsService.class);
        services.add(IMyService.class);
        services.add(IMarketService.class);
        services.add(HostService.class);
        services.add(IProductDetailsService.class);
        services.add(IAreaService.class);
        services.add(LoanWalletService.class);
        services.add(IRepaymentPlanService.class);
        services.add(IMainService.class);
        services.add(IThreePartyService.class);
        services.add(ILoginService.class);
        services.add(IDCardAccreditationService.class);
        // This LoginService, from the loanwallet service package, is a different type from
        // ILoginService above, so both are added.
        services.add(LoginService.class);
        services.add(IProductListSerice.class);
        services.add(IAuthenService.class);
        services.add(IMsgService.class);
        services.add(ISearchService.class);
        services.add(IPersonCenterService.class);
        // All classes go to the store in a single call rather than one call per service. Calling
        // setRepository again would pass the same classes a second time.
        repository.addRetrofitService(services);
    }
}
