/*
 * Lets the user view and edit the server host addresses and the message server host and port. It
 * binds nine text fields to ApiSettingViewModel. initData asks the view model to load the stored
 * hosts and refills the fields each time the view model's HostBean LiveData changes. The save
 * button hands all nine field texts to the view model for checking and storing. initView must run
 * before initData, because initData uses both binding and viewModel.
 */
package com.belvavik.olinking.application;

import androidx.lifecycle.ViewModelProvider;

import com.belvavik.olinking.BuildConfig;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.databinding.ActivityUrlAddressSettingBinding;

public class ApiSettingActivity extends AbstractBaseActivity {

    ActivityUrlAddressSettingBinding binding;
    ApiSettingViewModel viewModel;

    @Override
    public void initView() {
        binding = ActivityUrlAddressSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(ApiSettingViewModel.class);
    }

    @Override
    public void initData() {
        viewModel.loadSetting();

        // The nine texts are passed by position, so their order must match saveSetting's
        // parameters: user center, web, api, file, seal, micro, platform, message host, message
        // port.
        binding.btnSave.setOnClickListener(v -> viewModel.saveSetting(binding.etUcenter.getText().toString(),
                binding.etWeb.getText().toString(),
                binding.etApi.getText().toString(),
                binding.etFile.getText().toString(),
                binding.etSeal.getText().toString(),
                binding.etMicro.getText().toString(),
                binding.etPlatform.getText().toString(),
                binding.messageServer.getText().toString(),
                binding.messagePort.getText().toString()));

        // Joins the version name and code with a dash separator, for example "3.16.4——212".
        binding.title.setTitleText(BuildConfig.VERSION_NAME + "——" + BuildConfig.VERSION_CODE);

        // Fires after loadSetting posts the stored bean and again after a successful save, which
        // puts the trailing-slash forms back into the fields.
        viewModel.hostBeanMediatorLiveData.observe(this, hostBean -> {
            binding.etUcenter.setText(hostBean.getUCenterHost());
            binding.etWeb.setText(hostBean.getWebHost());
            binding.etApi.setText(hostBean.getApiHost());
            binding.etFile.setText(hostBean.getFileHost());
            binding.etSeal.setText(hostBean.getSealHost());
            binding.etMicro.setText(hostBean.getMicroserviceHost());
            binding.etPlatform.setText(hostBean.getOperatePlatformHost());

            binding.messageServer.setText(hostBean.getOpenFireHost());
            binding.messagePort.setText(hostBean.getOpenFirePort());
        });
    }

}
