package app.reports;

import tasks.db.TaskRepository;

import java.util.List;

import app.koin.KoinDefinition;

public abstract class AppModules {
	/**
	 * Built once when the class is initialised and shared by every getModule call.
	 */
	private static final e4.a_2 appModule = j4.b_2.b(false, AppModules.AppModuleDefinition.INSTANCE, 1, null);

	public static final e4.a_2 getModule() {
		return appModule;
	}

	// Registers a factory definition for ReportManager in the module.
	static final class AppModuleDefinition extends c3.j_2 implements b3.l_2 {
		public static final AppModules.AppModuleDefinition INSTANCE = new AppModules.AppModuleDefinition();

		AppModuleDefinition() {
			super(1);
		}

		public final void defineModule(e4.a_2 module) {
			ReportManagerFactory factory = ReportManagerFactory.INSTANCE;
			g4.c_2 qualifier = h4.c_2.e.a();
			// Factory kind rather than Singleton: each resolution builds a new ReportManager.
			z3.d_2 kind = z3.d_2.Factory;
			List list = q2.k_2.b();
			c4.a_2 instanceFactory = new c4.a_2(new z3.a_2(qualifier, c3.p_2.b(ReportManager.class), null, factory, kind, list));
			module.f(instanceFactory);
			// This definition object is not kept.
			new KoinDefinition(module, instanceFactory);
		}

		@Override
		public /* bridge */ /* synthetic */ Object h(Object obj) {
			defineModule((e4.a_2) obj);
			// The module lambda returns no value of its own.
			return p2.s_2.a;
		}

		static final class ReportManagerFactory extends c3.j_2 implements b3.p_2 {
			public static final ReportManagerFactory INSTANCE = new ReportManagerFactory();

			ReportManagerFactory() {
				super(2);
			}

			public final ReportManager create(i4.a_2 factory, f4.a_2 it) {
				// Context and TaskRepository are both taken from the resolving scope. The
				// repository is resolved with no qualifier or parameters.
				return new ReportManager(v3.b_2.a(factory), (TaskRepository) factory.e(c3.p_2.b(TaskRepository.class), null, null));
			}

			@Override
			public /* bridge */ /* synthetic */ Object g(Object scope, Object params) {
				return create((i4.a_2) scope, (f4.a_2) params);
			}
		}
	}
}
