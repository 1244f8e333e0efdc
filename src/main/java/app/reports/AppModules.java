/*
 * Declares the Koin module that supplies ReportManager. The module is built once when the class
 * loads, by running AppModuleDefinition against it. That lambda registers a factory definition
 * whose function builds each ReportManager from the Android context and a TaskRepository resolved
 * from the same scope.
 */
package app.reports;

import tasks.db.TaskRepository;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;
import org.koin.dsl.ModuleDSLKt;

public abstract class AppModules {
	/**
	 * The false flag and the definition lambda are passed to Koin's module builder; the result is
	 * shared by every getModule call.
	 */
	private static final Module appModule = ModuleDSLKt.module(false, AppModules.AppModuleDefinition.INSTANCE);

	public static final Module getModule() {
		return appModule;
	}

	// Registers a factory definition for ReportManager in the module.
	static final class AppModuleDefinition extends Lambda implements Function1 {
		public static final AppModules.AppModuleDefinition INSTANCE = new AppModules.AppModuleDefinition();

		AppModuleDefinition() {
			super(1);
		}

		public final void defineModule(Module module) {
			ReportManagerFactory factory = ReportManagerFactory.INSTANCE;
			// The definition is bound to the root scope, so it resolves outside any narrower
			// scope.
			StringQualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
			// Factory kind makes Koin call ReportManagerFactory on every resolve instead of
			// caching one instance.
			Kind kind = Kind.Factory;
			// No secondary types are bound, so only ReportManager itself is registered as a key.
			List list = CollectionsKt.emptyList();
			FactoryInstanceFactory instanceFactory = new FactoryInstanceFactory(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(ReportManager.class), null, factory, kind, list));
			// Indexes the factory under ReportManager's primary type key so that
			// get(ReportManager) finds it.
			module.indexPrimaryType(instanceFactory);
			new KoinDefinition(module, instanceFactory);
		}

		@Override
		public /* bridge */ /* synthetic */ Object invoke(Object obj) {
			defineModule((Module) obj);
			return Unit.INSTANCE;
		}

		static final class ReportManagerFactory extends Lambda implements Function2 {
			public static final ReportManagerFactory INSTANCE = new ReportManagerFactory();

			ReportManagerFactory() {
				super(2);
			}

			public final ReportManager create(Scope factory, ParametersHolder it) {
				// The TaskRepository must itself be defined in a reachable module; the empty
				// qualifier and parameters select its default definition.
				return new ReportManager(ModuleExtKt.androidContext(factory), (TaskRepository) factory.get(Reflection.getOrCreateKotlinClass(TaskRepository.class), null, null));
			}

			@Override
			public /* bridge */ /* synthetic */ Object invoke(Object scope, Object params) {
				return create((Scope) scope, (ParametersHolder) params);
			}
		}
	}
}
